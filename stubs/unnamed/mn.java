// Stand-in for Room's suspending DB helper as mn.H: a block run on the work database in a transaction, on the IO dispatcher.
package unnamed;

import androidx.work.impl.WorkDatabase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class mn {
    public static Object H(WorkDatabase database, boolean readOnly, Function1 block, Continuation completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> database.run(readOnly, true, block), completion);
    }
}
