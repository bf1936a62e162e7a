/*
 * Writes one key with an optional long value into the Preference table when run on a database,
 * returning the inserted row's id.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/** Stores record in the work database's preferences, replacing the value under its key. */
public final class InsertQuery implements Function1<SQLiteDatabase, Object> {
    public final int kind;
    public WorkDatabaseAccessor owner;
    public WorkRecord record;

    public InsertQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteDatabase db) {
        // try-with-resources closes the compiled statement even when binding or the insert throws.
        try (SQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO Preference (key, long_value) VALUES (?, ?)")) {
            statement.bindString(1, record.key);
            // A null value becomes SQL NULL; unboxing it for bindLong would throw.
            if (record.value == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, record.value);
            }
            return statement.executeInsert();
        }
    }
}
