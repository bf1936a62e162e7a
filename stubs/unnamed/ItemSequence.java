// Stand-in for kotlin.sequences.Sequence as the Java files name it.
package unnamed;

public interface ItemSequence extends kotlin.sequences.Sequence<Object> {
}
