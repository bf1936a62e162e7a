// Stand-in for okio.ByteString: an immutable run of bytes.
package unnamed;

public final class ByteData {
    public static final ByteData EMPTY = new ByteData(new byte[0]);
    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes;
    }
}
