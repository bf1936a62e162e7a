// Stand-in for kotlin's CharSequence.contains(other, ignoreCase).
package unnamed;

import kotlin.text.StringsKt;

public final class w01 {
    public static boolean b0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
