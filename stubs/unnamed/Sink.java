// Stand-in for the library's sink of item changes (provisional: the runtime owns this name).
package unnamed;

public interface Sink {
    void accept(Item item, int index);
}
