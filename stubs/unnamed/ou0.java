// Stand-in for androidx.sqlite's SQLiteConnection over android.database.sqlite: E prepares a statement.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class ou0 {
    public final SQLiteDatabase db;

    public ou0(SQLiteDatabase db) {
        this.db = db;
    }

    public Statement E(String sql) {
        return new Statement(db.compileStatement(sql));
    }

    /** Stand-in for androidx.sqlite.SQLiteStatement: d binds text, i binds null, m runs, k clears the bindings. */
    public static final class Statement implements AutoCloseable {
        private final SQLiteStatement statement;

        Statement(SQLiteStatement statement) {
            this.statement = statement;
        }

        public void d(String value, int index) {
            statement.bindString(index, value);
        }

        public void i(int index) {
            statement.bindNull(index);
        }

        public void m() {
            statement.execute();
        }

        public void k() {
            statement.clearBindings();
        }

        @Override
        public void close() {
            statement.close();
        }
    }
}
