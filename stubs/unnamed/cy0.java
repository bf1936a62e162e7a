// Stand-in for the first part type an iy0 hands out.
package unnamed;

public interface cy0 {
}
