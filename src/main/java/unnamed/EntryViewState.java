package unnamed;

/** How the entry screen opens links: in the browser unless the built-in browser is chosen. */
public final class EntryViewState {
    public boolean openInBrowser;
}
