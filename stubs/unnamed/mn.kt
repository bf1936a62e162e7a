// Stand-in for Room's suspending DB helper as mn.H (a block run on the work database in a transaction, on the IO dispatcher), and the library's precondition and Bundle helpers (q, e, v).
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import androidx.work.impl.WorkDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object mn {
    @JvmStatic
    fun H(database: WorkDatabase, readOnly: Boolean, block: (SQLiteDatabase) -> Any?, completion: qj?): Any? =
        suspend { withContext(Dispatchers.IO) { database.run(readOnly, true, block) } }.startCoroutineUninterceptedOrReturn(completion!!)

    /** Checks a value isn't null. */
    @JvmStatic
    fun q(value: Any?): Any = requireNotNull(value)

    /** Checks a value isn't null, failing with message. */
    @JvmStatic
    fun e(value: Any?, message: String): Any = requireNotNull(value) { message }

    /** The bundle stored under key, or null. */
    @JvmStatic
    fun v(bundle: Bundle, key: String): Bundle? = bundle.getBundle(key)
}
