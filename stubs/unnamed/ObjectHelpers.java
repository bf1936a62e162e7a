// Stand-in for kotlin's Intrinsics.areEqual, called from Java.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectHelpers {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
