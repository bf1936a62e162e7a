// Stand-in for emoji2's flatbuffer MetadataList table (its field 4 is the metadata version).
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

public class MetadataList extends Table {
    public MetadataList(ByteBuffer buffer, int position) {
        super(buffer, position);
    }
}
