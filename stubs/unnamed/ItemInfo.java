// Stand-in for RecyclerView's ItemHolderInfo: an item's bounds as recorded before or after layout.
package unnamed;

public class ItemInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
