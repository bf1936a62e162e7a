// Stand-in for kotlin's listOf(element): I gives a one-element list.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class mb1 {
    public static List I(Object element) {
        return CollectionsKt.listOf(element);
    }
}
