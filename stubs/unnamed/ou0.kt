// Stand-in for androidx.sqlite's SQLiteConnection and SQLiteStatement, over android.database.sqlite.
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.Closeable

class ou0(private val db: SQLiteDatabase) {
    /** Prepares sql. */
    fun E(sql: String) = Statement(db, sql)

    /** Parameters are bound by 1-based index; step runs the statement, or moves to the next row of a query. */
    class Statement(private val db: SQLiteDatabase, private val sql: String) : Closeable {
        private val args = HashMap<Int, String?>()
        private var cursor: Cursor? = null
        private val isQuery = sql.trimStart().let { it.startsWith("SELECT", true) || it.startsWith("WITH", true) }

        /** Binds text. */
        fun d(value: String, index: Int) { args[index] = value }

        /** Binds null. */
        fun i(index: Int) { args[index] = null }

        /** Steps: true while a query has a row. */
        fun m(): Boolean {
            val bound = Array((args.keys.maxOrNull() ?: 0)) { args[it + 1] }
            if (!isQuery) {
                db.execSQL(sql, bound)
                return false
            }
            val c = cursor ?: db.rawQuery(sql, bound).also { cursor = it }
            return c.moveToNext()
        }

        fun getLong(column: Int) = cursor!!.getLong(column)

        /** Resets to run again, keeping the bindings. */
        fun k() {
            cursor?.close()
            cursor = null
        }

        override fun close() = k()
    }
}
