package unnamed;

import java.io.Closeable;

/** Binds the parameters of a compiled SQL statement; indexes start at 1. */
public interface StatementBinder extends Closeable {
    void bindString(String value, int index);

    void bindNull(int index);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    @Override
    void close();
}
