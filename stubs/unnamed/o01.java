// Stand-in for kotlin's string helpers: j0 isNullOrBlank, x0 trim.
package unnamed;

import kotlin.text.StringsKt;

public final class o01 {
    public static boolean j0(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static CharSequence x0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
