package unnamed;

/**
 * Provisional (parser): a feed's or entry's link, with only what LinkParser sets. The data model
 * owns Link; its full version replaces this one.
 */
public final class Link {
    public final Long id;
    public final String feedId;
    public final String entryId;
    public final String href;
    public final Object rel;
    public final String type;
    public final String hreflang;
    public final String title;
    public final Long length;
    public final Object extEnclosureDownloadProgress;
    public final Object extCacheUri;

    public Link(Long id, String feedId, String entryId, String href, Object rel, String type, String hreflang,
            String title, Long length, Object extEnclosureDownloadProgress, Object extCacheUri) {
        this.id = id;
        this.feedId = feedId;
        this.entryId = entryId;
        this.href = href;
        this.rel = rel;
        this.type = type;
        this.hreflang = hreflang;
        this.title = title;
        this.length = length;
        this.extEnclosureDownloadProgress = extEnclosureDownloadProgress;
        this.extCacheUri = extCacheUri;
    }
}
