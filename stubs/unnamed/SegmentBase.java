// Stand-in for kotlinx's Segment: an id, the previous segment, and a count of cleaned slots that removes the segment when every slot is cleaned and no pointer is left.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SegmentBase {
    public final long id;
    public SegmentBase prev;
    public boolean removed;
    /** Cleaned slots in the low 16 bits, pointers above. */
    public final AtomicInteger cleanedAndPointers;

    public SegmentBase(long id, SegmentBase prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.cleanedAndPointers = new AtomicInteger(pointers << 16);
    }

    public abstract int slotCount();

    public abstract void onCancelled(int index, CancelContext context);

    public final void onSlotCleaned() {
        if (cleanedAndPointers.incrementAndGet() == slotCount()) {
            removed = true;
        }
    }
}
