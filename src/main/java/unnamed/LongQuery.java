package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

/** Reads the long value stored under key in the work database's preferences, or null. */
public final class LongQuery implements Function1<SQLiteDatabase, Object> {
    public final int kind;
    public String key;

    public LongQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT long_value FROM Preference WHERE key = ?", new String[]{key})) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        }
    }
}
