// Stand-in for emoji2's flatbuffers Table: a table at position bb_pos of buffer bb; __offset(field) finds a field's offset from the vtable.
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

public class Table {
    public int bb_pos;
    public ByteBuffer bb;

    public Table(ByteBuffer buffer, int position) {
        this.bb = buffer;
        this.bb_pos = position;
    }

    /** The offset of the field at vtableOffset inside the table, or 0 when the table lacks it. */
    public int __offset(int vtableOffset) {
        int vtable = bb_pos - bb.getInt(bb_pos);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
