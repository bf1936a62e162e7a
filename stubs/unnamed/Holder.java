// Stand-in for the buffer type a HolderSource hands out.
package unnamed;

public class Holder {
}
