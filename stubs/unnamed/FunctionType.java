// Stand-in for the library's function marker interface that Countable extends.
package unnamed;

public interface FunctionType {
}
