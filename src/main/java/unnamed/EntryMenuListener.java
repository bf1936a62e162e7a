/*
 * Handles toolbar clicks on the entry screen for one entry; fragment, entry and links must all be
 * set before the first click.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toolbar;

import org.vestifeed.R;

/** The entry screen's toolbar actions: the bookmark toggle, the entry's feed settings and share. */
public final class EntryMenuListener implements Toolbar.OnMenuItemClickListener {
    public BookmarkedEntryFragment fragment;
    public Entry entry;
    public QueryList links;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.toggleBookmarked) {
            DbQueries entries = Databases.get(fragment.requireContext()).entryQueries;
            // Reads the stored flag again, since entry keeps the value it had when it was set; if
            // the row is gone, entry's own flag is used. A stored false gives true, which is saved
            // and shown.
            Entry current = entries.selectById(entry.id);
            boolean bookmarked = !(current != null ? current.bookmarked : entry.bookmarked);
            entries.markAsBookmarked(entry.id, bookmarked);
            fragment.setBookmarkedIcon(bookmarked);
            return true;
        }
        if (item.getItemId() == R.id.feedSettings) {
            NavigationRequest request = new NavigationRequest(fragment.getNavigator());
            request.setDestination(FeedSettingsFragment.class, Bundles.bundleOf(new ObjectPair[] {new ObjectPair("feedId", entry.feedId)}));
            request.commit();
            request.setAddToBackStack(true);
            return true;
        }
        if (item.getItemId() == R.id.share) {
            String text = entry.title == null ? "" : entry.title;
            // Only the first alternate link is added. A title "News" gives "News", a newline and
            // the href, while no title gives the href alone; with no alternate link, the title is
            // sent by itself.
            for (Object element : links) {
                Link link = (Link) element;
                if (link.rel instanceof AlternateRel) {
                    text = text.isEmpty() ? link.href : text + "\n" + link.href;
                    break;
                }
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            fragment.startActivity(Intent.createChooser(send, null));
            return true;
        }
        return false;
    }
}
