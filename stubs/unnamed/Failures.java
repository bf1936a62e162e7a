// Stand-in for kotlin's check, require and when failures, called from Java.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
