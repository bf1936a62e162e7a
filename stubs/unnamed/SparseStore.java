// Stand-in for androidx LongSparseArray: parallel key/value arrays, deleted slots marked and compacted lazily.
package unnamed;

/**
 * Exposes only size and valueAt; unlike androidx LongSparseArray, it has no put, get or remove.
 */
public final class SparseStore {
    public long[] keys = new long[10];
    public Object[] values = new Object[10];
    public int count;
    public boolean garbage;

    private void gc() {
        int o = 0;
        for (int i = 0; i < count; i++) {
            if (values[i] != SharedRuntime.DELETED) {
                keys[o] = keys[i];
                values[o] = values[i];
                o++;
            }
        }
        for (int i = o; i < count; i++) {
            values[i] = null;
        }
        count = o;
        garbage = false;
    }

    public int size() {
        if (garbage) gc();
        return count;
    }

    public Object valueAt(int index) {
        if (garbage) gc();
        return values[index];
    }
}
