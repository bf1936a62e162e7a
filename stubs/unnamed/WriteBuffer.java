// Stand-in for okio.Buffer: bytes written in, read back through source.
package unnamed;

import okio.Buffer;

public final class WriteBuffer {
    public final Buffer source = new Buffer();

    public WriteBuffer write(ByteData data) {
        source.write(data.bytes);
        return this;
    }
}
