// Stand-in for the second part type an iy0 hands out.
package unnamed;

public interface ny0 {
}
