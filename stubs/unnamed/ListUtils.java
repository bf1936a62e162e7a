// Stand-in for kotlin's throwIndexOverflow, called from Java.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
