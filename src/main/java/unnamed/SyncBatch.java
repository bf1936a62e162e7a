package unnamed;

import java.util.List;

/**
 * What one sync of a feed brings: the feed, the entries that replace its stored ones, and the
 * items, each an ObjectPair of a SyncItem and the links that belong to it.
 */
public final class SyncBatch {
    public final Feed feed;
    public final List<Entry> entries;
    public final List<ObjectPair> items;

    public SyncBatch(Feed feed, List<Entry> entries, List<ObjectPair> items) {
        this.feed = feed;
        this.entries = entries;
        this.items = items;
    }
}
