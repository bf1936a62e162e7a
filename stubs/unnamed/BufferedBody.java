// Stand-in for the body okhttp3.ResponseBody.create(Buffer, null, long) makes: length bytes held in buffer, no content type.
package unnamed;

import okio.BufferedSource;

public final class BufferedBody extends ResponseBody {
    public long length;
    public WriteBuffer buffer;

    public BufferedBody() {
        super(null);
    }

    @Override
    public ContentMediaType contentType() {
        return null;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public BufferedSource source() {
        return buffer.source;
    }
}
