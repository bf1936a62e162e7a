// Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags: compares a child's start/end with the parent's by flag bits.
package unnamed;

public final class BoundsCheck {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    // 1 greater, 2 equal, 4 less: the first value compared with the second.
    private static int compare(int x, int y) {
        if (x > y) return 1;
        if (x == y) return 2;
        return 4;
    }

    /**
     * Each 4-bit group of flags lists the outcomes allowed for one comparison: bits 0-2 child
     * start vs parent start, 4-6 child start vs parent end, 8-10 child end vs parent start, 12-14
     * child end vs parent end. An empty group allows anything.
     */
    public boolean matches() {
        if (!allowed(0, compare(childStart, parentStart))) return false;
        if (!allowed(4, compare(childStart, parentEnd))) return false;
        if (!allowed(8, compare(childEnd, parentStart))) return false;
        return allowed(12, compare(childEnd, parentEnd));
    }

    private boolean allowed(int shift, int outcome) {
        return (flags & (7 << shift)) == 0 || (flags & (outcome << shift)) != 0;
    }
}
