// Stand-in for flatbuffers' Table: a table at position c of buffer f; a(field) finds a field's offset from the vtable.
package unnamed;

import java.nio.ByteBuffer;

public class me0 {
    public int c;
    public ByteBuffer f;

    public me0(ByteBuffer buffer, int position) {
        this.f = buffer;
        this.c = position;
    }

    /** The offset of the field at vtableOffset inside the table, or 0 when the table lacks it. */
    public int a(int vtableOffset) {
        int vtable = c - f.getInt(c);
        return vtableOffset < f.getShort(vtable) ? f.getShort(vtable + vtableOffset) : 0;
    }
}
