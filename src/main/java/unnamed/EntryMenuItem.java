package unnamed;

/** What a click on an entry row needs: the entry and how its feed opens entries. */
public final class EntryMenuItem {
    public String entryId;
    public boolean useExternalLinks;
    public boolean openInBrowser;
}
