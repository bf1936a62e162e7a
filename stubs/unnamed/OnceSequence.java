// Stand-in for kotlin's constrainOnce: a sequence whose iterator may be taken only once.
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence<Object> {
    public AtomicReference<Sequence<Object>> ref;

    @Override
    public Iterator<Object> iterator() {
        Sequence<Object> sequence = ref.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
