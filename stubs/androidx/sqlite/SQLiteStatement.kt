// Stand-in for androidx.sqlite's SQLiteStatement, over android.database.sqlite.
package androidx.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.Closeable

/** Parameters are bound by 1-based index; step runs the statement, or moves to the next row of a query. */
class SQLiteStatement(private val db: SQLiteDatabase, private val sql: String) : Closeable {
    private val args = HashMap<Int, String?>()
    private var cursor: Cursor? = null
    private val isQuery = sql.trimStart().let { it.startsWith("SELECT", true) || it.startsWith("WITH", true) }

    fun bindText(index: Int, value: String) { args[index] = value }

    fun bindNull(index: Int) { args[index] = null }

    /** True while a query has a row. */
    fun step(): Boolean {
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
    fun reset() {
        cursor?.close()
        cursor = null
    }

    override fun close() = reset()
}
