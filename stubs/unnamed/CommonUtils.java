// Stand-in for kotlin's small helpers (ExceptionsKt.addSuppressed).
package unnamed;

public final class CommonUtils {
    public static void addSuppressed(Throwable failure, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(failure, suppressed);
    }
}
