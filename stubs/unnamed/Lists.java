// Stand-in for kotlin.collections.CollectionsKt's first() as the Java files name it.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {
    }

    public static Object first(List<?> list) {
        return CollectionsKt.first(list);
    }
}
