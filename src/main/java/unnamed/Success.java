package unnamed;

/**
 * A parsed feed: an RssFeed or an AtomFeed.
 */
public final class Success extends ParseResult {
    public Object feed;
}
