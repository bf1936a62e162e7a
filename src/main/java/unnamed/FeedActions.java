package unnamed;

/** What a feed's actions popup can do with the feed. */
public interface FeedActions {
    void openAlternateLink(FeedEntry entry);

    void rename(FeedEntry entry);

    void openSettings(FeedEntry entry);
}
