// Stand-in for kotlin's CharSequence helpers (isBlank, contains, indexOf, startsWith, endsWith), called from Java.
package unnamed;

import kotlin.text.StringsKt;

public final class CharSequences {
    /** isNullOrBlank: the entry screen asks it of a comments URL that may be null. */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** indexOf(text, string, startIndex) where bit 2 of mask means the default start 0, as indexOf$default. */
    public static int indexOf(CharSequence text, String string, int startIndex, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static boolean startsWith(CharSequence text, CharSequence prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean endsWith(CharSequence text, CharSequence suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
