// Provisional stand-in for kotlin.collections.CollectionsKt (uf.l0 = collectionSizeOrDefault(10)).
package unnamed;

import kotlin.collections.CollectionsKt;

public final class uf {

    public static int l0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    private uf() {
    }
}
