// Stand-in for a no-argument action run through execute.
package unnamed;

public interface Executable {
    Object execute();
}
