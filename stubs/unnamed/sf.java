// Stand-in for kotlin's List.first(): B0 gives the first element or throws NoSuchElementException.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class sf {
    public static Object B0(List list) {
        return CollectionsKt.first(list);
    }
}
