// Stand-in for Room's flow pieces: l30 a query block, h8 one run on a connection, d9 one run with the upstream value, xj the downstream collector, and ei.W the step that runs d9 in a read transaction and hands its result downstream.
package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.WorkDatabase
import kotlin.coroutines.Continuation

typealias l30 = Function<Any?>
typealias h8 = (SQLiteDatabase) -> Any?
typealias d9 = (SQLiteDatabase, Any?) -> Any?
typealias xj = Collector

object ei {
    @JvmStatic
    fun W(downstream: xj, value: Any?, database: Any?, block: d9, continuation: Continuation<Any?>?): Any? {
        val result = (database as WorkDatabase).run(true, true) { block(it, value) }
        return downstream.emit(result, continuation)
    }
}
