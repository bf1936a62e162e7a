// Stand-in for androidx.loader's LoaderManagerImpl.LoaderViewModel: the loaders by id; c makes one.
package unnamed;

import java.util.function.Function;

public final class gd0 {
    public static final Function<Class<?>, Object> c = type -> new gd0();

    public final IntStore b = new IntStore();

    /** Stand-in for androidx SparseArrayCompat: sorted int keys c, values d, size e; b(i) is the value at i. */
    public static final class IntStore {
        public int[] c = new int[0];
        public Object[] d = new Object[0];
        public int e;

        public Object b(int index) {
            return d[index];
        }
    }
}
