/*
 * Fixed-size segment of atomic reference slots, SEGMENT_SIZE long, used by a semaphore's queue.
 * Cancelling a slot writes the CANCELLED marker into it before the base class is told a slot was
 * cleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Symbol;

public final class SemaphoreSegment extends SegmentBase {
    public final AtomicReferenceArray<Object> slots = new AtomicReferenceArray<>(SemaphoreSymbols.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int slotCount() {
        return SemaphoreSymbols.SEGMENT_SIZE;
    }

    @Override
    public final void onCancelled(int index, CancelContext context) {
        Symbol value = SemaphoreSymbols.CANCELLED;
        this.slots.set(index, value);
        this.onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
    }
}
