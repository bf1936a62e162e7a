// Stand-in for kotlin's listOf(element), called from Java.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListHelpers {
    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }
}
