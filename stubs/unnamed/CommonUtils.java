// Stand-in for kotlin's appendElement and addSuppressed, called from Java.
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.text.StringsKt;

public final class CommonUtils {
    public static void appendElement(Appendable builder, Object element, kotlin.jvm.functions.Function1 transform) {
        StringsKt.appendElement(builder, element, transform);
    }

    public static void addSuppressed(Throwable failure, Throwable suppressed) {
        ExceptionsKt.addSuppressed(failure, suppressed);
    }
}
