package unnamed;

import java.util.Objects;

/** Null-safe equality of the records. */
public final class ObjectHelpers {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
