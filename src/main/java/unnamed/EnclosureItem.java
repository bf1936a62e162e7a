package unnamed;

/** One row of an enclosure list: its link, the title shown and the URL. */
public final class EnclosureItem {
    public final String feedId;
    public final Link link;
    public final String title;
    public final String url;

    public EnclosureItem(String feedId, Link link, String title, String url) {
        this.feedId = feedId;
        this.link = link;
        this.title = title;
        this.url = url;
    }
}
