// Provisional stand-in for kotlin.collections.CollectionsKt (sf.B0 = first of a list).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class sf {

    public static Object B0(List<?> list) {
        return CollectionsKt.first(list);
    }

    private sf() {
    }
}
