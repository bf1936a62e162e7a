// Stand-in for kotlin.ranges.IntProgressionIterator with its hasNext state as field e.
package unnamed;

import java.util.Iterator;

import kotlin.collections.IntIterator;

public final class o80 implements Iterator<Integer> {
    private final IntIterator iterator;
    public boolean e;

    public o80(IntIterator iterator) {
        this.iterator = iterator;
        this.e = iterator.hasNext();
    }

    public int nextInt() {
        int value = iterator.nextInt();
        e = iterator.hasNext();
        return value;
    }

    @Override
    public boolean hasNext() {
        return e;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
