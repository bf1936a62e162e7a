// Stand-in for okio.Buffer: bytes written in, read back as a source.
package unnamed;

import okio.Buffer;

public final class WriteBuffer extends ByteSource {
    public WriteBuffer() {
        super(new Buffer());
    }

    public WriteBuffer write(ByteData data) {
        ((Buffer) source).write(data.bytes);
        return this;
    }
}
