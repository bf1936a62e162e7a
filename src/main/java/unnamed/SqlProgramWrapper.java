/*
 * Adapts an Android SQLite program to the statement binder interface by forwarding each bind and
 * close call to the wrapped program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqlProgramWrapper implements StatementBinder {
   public SQLiteProgram program;

   @Override
   public final void bindString(String value, int index) {
      // A null string causes an exception here; SQL NULL has to be bound with bindNull instead.
      value.getClass();
      // Swaps the arguments into SQLiteProgram's order of index then value; SQLite parameter
      // indexes start at 1.
      this.program.bindString(index, value);
   }

   @Override
   public final void close() {
      this.program.close();
   }

   @Override
   public final void bindNull(int index) {
      this.program.bindNull(index);
   }

   @Override
   public final void bindDouble(int index, double value) {
      this.program.bindDouble(index, value);
   }

   @Override
   public final void bindLong(int index, long value) {
      this.program.bindLong(index, value);
   }

   @Override
   public final void bindBlob(int index, byte[] value) {
      this.program.bindBlob(index, value);
   }
}
