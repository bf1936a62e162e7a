// Provisional stand-in for kotlin.Result: a boxed value or failure (a = box, b = exceptionOrNull).
package unnamed;

import java.io.Serializable;

public final class ot0 implements Serializable {
    public final Object value;

    private ot0(Object value) {
        this.value = value;
    }

    /** Boxes a value or failure value, as a Result kept in a list. */
    public static ot0 a(Object value) {
        return new ot0(value);
    }

    /** The exception of a failure value (boxed or not), else null. */
    public static Throwable b(Object value) {
        if (value instanceof ot0) {
            value = ((ot0) value).value;
        }
        return value instanceof nt0 ? ((nt0) value).exception : null;
    }
}
