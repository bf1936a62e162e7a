package unnamed;

/** The app's settings that shape entry rows. */
public final class EntriesSettings {
    public boolean showPreviewImages;
    public boolean cropPreviewImages;
    public boolean showSummaries;
}
