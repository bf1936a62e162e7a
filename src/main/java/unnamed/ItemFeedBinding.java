package unnamed;

/** The views of item_feed: root (the row) and anchor (its actions button). */
public final class ItemFeedBinding {
    public Object root;
    public Object anchor;
}
