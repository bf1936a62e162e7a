// Stand-in for emoji2's flatbuffer MetadataList table (its field 4 is the metadata version).
package unnamed;

import java.nio.ByteBuffer;

public class qg0 extends me0 {
    public qg0(ByteBuffer buffer, int position) {
        super(buffer, position);
    }
}
