// Provisional stand-in for Kotlin's NoWhenBranchMatchedException thrower (a when with no matching branch).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Unreachable {

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    private Unreachable() {
    }
}
