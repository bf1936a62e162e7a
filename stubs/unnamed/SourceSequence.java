// Stand-in for kotlin's Iterator.asSequence: a sequence over source (kind 2: an iterator).
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SourceSequence implements Sequence<Object> {
    public final int kind;
    public Object source;

    public SourceSequence(int kind) {
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        return (Iterator<Object>) source;
    }
}
