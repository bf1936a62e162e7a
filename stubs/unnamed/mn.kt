// Stand-in for library helpers: mn.H, Room's suspending DB helper (a block run on the work database in a
// transaction, on the IO dispatcher); mn.q, the precondition check that a value isn't null.
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import androidx.work.impl.WorkDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object mn {
    @JvmStatic
    fun H(database: WorkDatabase, readOnly: Boolean, block: (SQLiteDatabase) -> Any?, completion: Continuation<Any?>?): Any? =
        suspend { withContext(Dispatchers.IO) { database.run(readOnly, true, block) } }.startCoroutineUninterceptedOrReturn(completion!!)

    @JvmStatic
    fun q(value: Any?): Any = requireNotNull(value)

    /** mn.e: the not-null check, failing with message. */
    @JvmStatic
    fun e(value: Any?, message: String): Any = requireNotNull(value) { message }

    /** mn.v: the bundle stored under key, or null. */
    @JvmStatic
    fun v(bundle: Bundle, key: String): Bundle? = bundle.getBundle(key)
}
