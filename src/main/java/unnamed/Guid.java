package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * An RSS item's guid: a StringGuid, or a UrlGuid when isPermaLink is "true". Also holds the
 * small static helpers the parser calls.
 */
public abstract class Guid {

    /** Null-safe equals. */
    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The ints from start up to, not including, end. */
    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }
}
