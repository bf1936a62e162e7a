// Provisional stand-in for kotlin.text.StringsKt (o01.j0 = isBlank, o01.x0 = trim).
package unnamed;

import kotlin.text.StringsKt;

public final class o01 {

    public static boolean j0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence x0(CharSequence text) {
        return StringsKt.trim(text);
    }

    private o01() {
    }
}
