// Stand-in for the body okhttp3.ResponseBody.create(Buffer, MediaType, long) makes: length bytes held in buffer.
package unnamed;

public final class BufferedBody extends ResponseBody {
    public long length;
    public WriteBuffer buffer;
    public ContentMediaType type;

    public BufferedBody() {
        super(null);
    }

    @Override
    public ContentMediaType contentType() {
        return type;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public ByteSource source() {
        return buffer;
    }
}
