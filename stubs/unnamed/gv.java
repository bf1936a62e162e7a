// Stand-in for kotlin's error helpers (n: check failed, a: no when branch matched) and Gson's collection constructor by kind.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public class gv {
    public final int kind;

    public gv(int kind) {
        this.kind = kind;
    }

    public static void n(String message) {
        throw new IllegalStateException(message);
    }

    public static void a() {
        throw new NoWhenBranchMatchedException();
    }
}
