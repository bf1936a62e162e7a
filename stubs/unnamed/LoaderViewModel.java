// Stand-in for androidx.loader's LoaderManagerImpl.LoaderViewModel: the loaders by id; FACTORY makes one.
package unnamed;

import java.util.function.Function;

public final class LoaderViewModel {
    public static final Function<Class<?>, Object> FACTORY = type -> new LoaderViewModel();

    public final IntStore mLoaders = new IntStore();

    /** Stand-in for androidx SparseArrayCompat: sorted int keys mKeys, values mValues, size mSize; valueAt(i) is the value at i. */
    public static final class IntStore {
        public int[] mKeys = new int[0];
        public Object[] mValues = new Object[0];
        public int mSize;

        public Object valueAt(int index) {
            return mValues[index];
        }
    }
}
