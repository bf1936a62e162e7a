// Stand-in for kotlin.ranges.IntRange whose iterator is an o80, handing on to kotlin's IntRange.
package unnamed;

import kotlin.ranges.IntRange;

public final class n80 implements Iterable<Integer> {
    private final IntRange range;

    public n80(IntRange range) {
        this.range = range;
    }

    @Override
    public o80 iterator() {
        return new o80(range.iterator());
    }
}
