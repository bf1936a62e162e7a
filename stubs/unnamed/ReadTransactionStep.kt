// Stand-in for Room's flow step that runs a block (with the upstream value) in a read transaction and hands its result downstream.
package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.WorkDatabase
import kotlin.coroutines.Continuation

object ReadTransactionStep {
    @JvmStatic
    fun runThenEmit(downstream: Collector, value: Any?, database: Any?, block: (SQLiteDatabase, Any?) -> Any?, continuation: Continuation<Any?>?): Any? {
        val result = (database as WorkDatabase).run(true, true) { block(it, value) }
        return downstream.emit(result, continuation)
    }
}
