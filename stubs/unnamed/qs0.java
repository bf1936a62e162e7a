// Stand-in for the request body okhttp3.RequestBody.create(byte[], MediaType, int, int) makes: b type, c length, d bytes.
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import java.io.IOException;

public final class qs0 extends RequestBody {
    public MediaType b;
    public int c;
    public byte[] d;

    @Override
    public MediaType contentType() {
        return b;
    }

    @Override
    public long contentLength() {
        return c;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(d, 0, c);
    }
}
