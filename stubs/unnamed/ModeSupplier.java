// Stand-in for the library's small Supplier kinds; kind 4 gives a fresh soft-referenced stack for a per-thread pool.
package unnamed;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.function.Supplier;

public final class ModeSupplier implements Supplier {
    public final int kind;

    public ModeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 4) {
            return new SoftReference<>(new ArrayDeque<>());
        }
        throw new IllegalStateException("unknown kind " + kind);
    }
}
