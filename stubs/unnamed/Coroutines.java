// PROVISIONAL stand-in for the runtime area's Coroutines, with only runInTransaction (Room's performBlocking on the work database); the runtime area's version replaces it.
package unnamed;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

public final class Coroutines {
    public static Object runInTransaction(WorkDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return database.run(readOnly, inTransaction, block);
    }
}
