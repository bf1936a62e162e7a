// Stand-in for the library's precondition helpers (q checks a value isn't null) and Room's suspending DB helper as mn.H (a block run on the work database in a transaction, on the IO dispatcher).
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class mn {
    public static Object q(Object value) {
        return Objects.requireNonNull(value);
    }

    public static Object H(WorkDatabase database, boolean readOnly, Function1 block, Continuation completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> database.run(readOnly, true, block), completion);
    }
}
