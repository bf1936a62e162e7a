// Stand-in for kotlin.text.StringsKt under its short name: j0 is isBlank.
package unnamed;

public final class o01 {
    public static boolean j0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
