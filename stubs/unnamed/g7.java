// Stand-in for kotlin's Array.contains.
package unnamed;

import java.util.Objects;

public final class g7 {
    public static boolean Y(Object[] array, Object element) {
        for (Object o : array) {
            if (Objects.equals(o, element)) {
                return true;
            }
        }
        return false;
    }
}
