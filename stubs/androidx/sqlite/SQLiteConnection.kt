// Stand-in for androidx.sqlite's SQLiteConnection, over android.database.sqlite.
package androidx.sqlite

import android.database.sqlite.SQLiteDatabase

class SQLiteConnection(private val db: SQLiteDatabase) {
    fun prepare(sql: String) = SQLiteStatement(db, sql)
}
