// Stand-in for kotlin's Iterable.toCollection(destination): o0 adds every element of source to destination.
package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class yf {
    public static Collection o0(Iterable source, Collection destination) {
        return CollectionsKt.toCollection(source, destination);
    }
}
