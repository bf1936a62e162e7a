// Stand-in for the library's precondition helpers: q checks a value isn't null.
package unnamed;

import java.util.Objects;

public final class mn {
    public static Object q(Object value) {
        return Objects.requireNonNull(value);
    }
}
