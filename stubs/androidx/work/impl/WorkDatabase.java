// Stand-in for androidx.work.impl.WorkDatabase: WorkManager's work table and preferences in an SQLite database of the app.
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WorkDatabase extends SQLiteOpenHelper {
    /** Bumped after each write transaction; the work flows re-query on it. */
    public final MutableStateFlow<Integer> invalidations = StateFlowKt.MutableStateFlow(0);

    public WorkDatabase(Context context) {
        super(context, "androidx.work.workdb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE WorkSpec (id TEXT PRIMARY KEY, name TEXT UNIQUE, worker_class_name TEXT NOT NULL,"
                + " state TEXT NOT NULL, interval_duration INTEGER NOT NULL, last_enqueue_time INTEGER NOT NULL,"
                + " run_attempt_count INTEGER NOT NULL DEFAULT 0, period_count INTEGER NOT NULL DEFAULT 0,"
                + " stop_reason INTEGER NOT NULL DEFAULT -256, last_outcome TEXT, system_id INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE Preference (key TEXT PRIMARY KEY, long_value INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs the block in one transaction; a write transaction tells the flows. */
    public <T> T transaction(boolean readOnly, Callable<T> block) {
        SQLiteDatabase db = readOnly ? getReadableDatabase() : getWritableDatabase();
        T result;
        db.beginTransaction();
        try {
            result = block.call();
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
        if (!readOnly) {
            invalidations.setValue(invalidations.getValue() + 1);
        }
        return result;
    }

    /** Runs a block on the database, in a transaction when asked. */
    public <T> T run(boolean readOnly, boolean inTransaction, Function1<? super SQLiteDatabase, ? extends T> block) {
        if (inTransaction) {
            return transaction(readOnly, () -> block.invoke(readOnly ? getReadableDatabase() : getWritableDatabase()));
        }
        return block.invoke(readOnly ? getReadableDatabase() : getWritableDatabase());
    }

    /** runInTransaction: a write transaction. */
    public <T> T p(Callable<T> block) {
        return transaction(false, block);
    }
}
