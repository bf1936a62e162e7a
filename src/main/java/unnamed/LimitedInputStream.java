/*
 * Passes every read, skip and close straight to the wrapped source stream and reports the public
 * remaining count through available(). The read methods return the source's results unchanged, and
 * when the source returns -1 they set remaining to zero so available() then reports nothing left.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {

    public InputStream source;
    public int remaining;

    @Override
    public final int available() {
        // Returns the count a caller stored. Neither reads nor skip lower it by the bytes they
        // consume; only reaching the end of the stream zeroes it.
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }

    @Override
    public final int read() throws IOException {
        int b = source.read();
        if (b == -1) {
            remaining = 0;
            return b;
        }
        return b;
    }

    @Override
    public final long skip(long n) throws IOException {
        return source.skip(n);
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int bytesRead = source.read(b);
        if (bytesRead == -1) {
            remaining = 0;
            return bytesRead;
        }
        return bytesRead;
    }

    @Override
    public final int read(byte[] b, int offset, int len) throws IOException {
        int bytesRead = source.read(b, offset, len);
        if (bytesRead == -1) {
            remaining = 0;
            return bytesRead;
        }
        return bytesRead;
    }
}
