// Stand-in for kotlin's CharSequence?.isNullOrBlank, which is inline-only and so can't be called from Java.
package unnamed;

import kotlin.text.StringsKt;

public final class CharSequences {
    /** The entry screen asks it of a comments URL that may be null. */
    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
