/*
 * Reads a Long by key and inserts a WorkRecord, each by handing a query object to the database's
 * run method.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.lang.invoke.VarHandle;

// Runs queries against the WorkDatabase.
public final class WorkDatabaseAccessor {
    public WorkDatabase database;
    public CoroutineUtils transactionRunner;

    public final Long getLongByKey(String key) {
        WorkDatabase database = this.database;
        LongQuery query = new LongQuery(4);
        query.key = key;
        // The fence keeps the query's field writes from being reordered after it is handed to the
        // database.
        VarHandle.storeStoreFence();
        return (Long) database.run(true, false, query);
    }

    public final void insertInTransaction(WorkRecord preference) {
        WorkDatabase database = this.database;
        InsertQuery block = new InsertQuery(5);
        // The insert block keeps a reference to this accessor along with the record.
        block.owner = this;
        block.record = preference;
        VarHandle.storeStoreFence();
        database.run(false, true, block);
    }
}
