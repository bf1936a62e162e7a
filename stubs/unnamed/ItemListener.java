// Stand-in for the library's item-change listener interface (ListenerDelegate).
package unnamed;

public interface ItemListener {
    void onItemChanged(Item item, int index);
}
