// Stand-in for kotlin.Result on raw values: a boxes a value or failure, b gives the exception of a failure or null.
package unnamed;

import java.io.Serializable;
import kotlin.Result;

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
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
