package unnamed;

/** Turns synced records into the stored ones. */
public final class Mappers {
    /** A synced item as a new entry: unread, not bookmarked, both states synced. */
    public static Entry toEntity(SyncItem item) {
        return new Entry(null, null, null, item.summary, item.id, item.feedId, item.title, item.published, item.updated,
                item.authorName, false, true, false, true, null, false, null, 0, 0);
    }
}
