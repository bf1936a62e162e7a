/*
 * Checks that IndexedIntSet keeps its index value only under mask bit 4. Indexes 10 and -1 leave
 * the mask at 0, and the getter reports 0xFFFF until bit 4 is set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IndexedIntSetTest {

    @Test
    public void indexValueFollowsMaskBitFour() {
        IndexedIntSet set = new IndexedIntSet();
        assertEquals(0xFFFF, set.getIndexValue());
        set.setIndexValue(10, 7);
        set.setIndexValue(-1, 7);
        assertEquals(0, set.mask);
        set.setIndexValue(4, 42);
        assertEquals(1 << 4, set.mask);
        assertEquals(42, set.getIndexValue());
    }
}
