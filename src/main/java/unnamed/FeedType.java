package unnamed;

/**
 * Kind of a feed document, from its root. FeedParser dispatches on the ordinal: keep this order.
 */
public enum FeedType {
    ATOM,
    RSS,
    UNKNOWN
}
