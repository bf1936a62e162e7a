// Stand-in for the library's pooled StringBuilder helpers, over a per-thread PooledStateHolder pool.
package unnamed;

import java.util.function.Supplier;

public final class StringBuilders {
    public static final PooledStateHolder pool = new PooledStateHolder((Supplier) StringBuilder::new);

    public static StringBuilder obtain() {
        return (StringBuilder) pool.obtain();
    }

    /** Builders over 8192 chars are dropped; others are emptied and pooled. */
    public static void release(StringBuilder builder) {
        if (builder.length() <= 8192) {
            builder.setLength(0);
            pool.recycle(builder);
        }
    }
}
