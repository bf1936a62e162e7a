package unnamed;

/** One row of the entries list, built from an EntriesAdapterRow and the entries settings. */
public final class EntryItem {
    public String id;
    public boolean showPreviewImage;
    public boolean cropPreviewImage;
    public String imageUrl;
    public int imageWidth;
    public int imageHeight;
    public String title;
    public String subtitle;
    public String summary;
    public boolean summaryHtml;
    public boolean openInBrowser;
    public boolean showSummary;
}
