// Stand-in for Room's flow step that runs a block (with the upstream value) in a read transaction and hands its result downstream.
package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.WorkDatabase

object ReadTransactionStep {
    @JvmStatic
    fun runThenEmit(downstream: dz, value: Any?, database: Any?, block: (SQLiteDatabase, Any?) -> Any?, continuation: qj?): Any? {
        val result = (database as WorkDatabase).run(true, true) { block(it, value) }
        return downstream.j(result, continuation)
    }
}
