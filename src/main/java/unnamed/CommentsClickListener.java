package unnamed;

import android.view.MenuItem;

/** The entry screen's comments action: opens the entry's comments URL. */
public final class CommentsClickListener implements MenuItem.OnMenuItemClickListener {
    public BookmarkedEntryFragment fragment;
    public Entry entry;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        EntryViewState state = (EntryViewState) fragment.viewStateHolder.getValue();
        Browser.openInBrowser(fragment, entry.commentsUrl, state.openInBrowser);
        return true;
    }
}
