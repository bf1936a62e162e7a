// Stand-in for kotlinx's internal ArrayQueue, handed on to java.util.ArrayDeque.
package unnamed;

public final class ArrayQueue extends java.util.ArrayDeque<Object> {
}
