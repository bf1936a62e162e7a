// Stand-in for the library's null-safe equality helper; hands on to java.util.Objects.
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
