// Stand-in for kotlin's error helpers (n: check failed, a: no when branch matched).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public class gv {
    public static void n(String message) {
        throw new IllegalStateException(message);
    }

    public static void a() {
        throw new NoWhenBranchMatchedException();
    }
}
