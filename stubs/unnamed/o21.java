// Provisional stand-in for kotlin.SynchronizedLazyImpl (Kotlin's lazy { }), handing on to kotlin.LazyKt.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class o21 {
    private final Lazy<Object> lazy;

    public o21(Function0<Object> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
