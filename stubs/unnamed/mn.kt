// Stand-in for Room's suspending DB helper as mn.H: a block run on the work database in a transaction, on the IO dispatcher.
package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.WorkDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object mn {
    @JvmStatic
    fun H(database: WorkDatabase, readOnly: Boolean, block: (SQLiteDatabase) -> Any?, completion: qj?): Any? =
        suspend { withContext(Dispatchers.IO) { database.run(readOnly, true, block) } }.startCoroutineUninterceptedOrReturn(completion!!)
}
