// Provisional stand-in for kotlin.text.StringsKt (w01.b0 = startsWith with ignoreCase).
package unnamed;

import kotlin.text.StringsKt;

public final class w01 {

    public static boolean b0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    private w01() {
    }
}
