/*
 * Carries one entry's fields from a sync until it is mapped; the fields are final and only the
 * constructor sets them.
 */
package unnamed;

import java.time.OffsetDateTime;

/** An entry as a sync delivers it, before Mappers.toEntity makes it a stored Entry. */
public final class SyncItem {
    public final String id;
    public final String feedId;
    public final String title;
    public final String summary;
    public final OffsetDateTime published;
    public final OffsetDateTime updated;
    public final String authorName;

    /**
     * Five arguments are Strings and two are OffsetDateTime, so a swapped order still compiles;
     * callers must keep this order.
     */
    public SyncItem(String id, String feedId, String title, String summary, OffsetDateTime published, OffsetDateTime updated, String authorName) {
        this.id = id;
        this.feedId = feedId;
        this.title = title;
        this.summary = summary;
        this.published = published;
        this.updated = updated;
        this.authorName = authorName;
    }
}
