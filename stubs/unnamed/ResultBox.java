// Stand-in for a boxed kotlin.Result (Java can't box one): a value or failure value kept in a list.
package unnamed;

import java.io.Serializable;

public final class ResultBox implements Serializable {
    public final Object value;

    private ResultBox(Object value) {
        this.value = value;
    }

    /** Boxes a value or failure value, as a Result kept in a list. */
    public static ResultBox of(Object value) {
        return new ResultBox(value);
    }
}
