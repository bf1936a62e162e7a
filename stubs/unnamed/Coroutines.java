// Stand-in for the same coroutine helpers under another name: see CoroutineUtils; scopeOf is androidx.lifecycle's lifecycleScope.
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public class Coroutines extends CoroutineUtils {
    /** Room's performBlocking on the work database: block run on it, in a transaction when asked. */
    public static Object runInTransaction(WorkDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return database.run(readOnly, inTransaction, block);
    }

    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
