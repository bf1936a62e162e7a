// Stand-in for kotlin's collectionSizeOrDefault(10), called from Java.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
