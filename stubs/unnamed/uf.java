// Stand-in for kotlin's collectionSizeOrDefault: l0 gives the size of a collection, else 10.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class uf {
    public static int l0(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
