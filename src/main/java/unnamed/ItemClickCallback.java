package unnamed;

import android.view.MenuItem;

import org.vestifeed.R;

/** A click on an item of the feed actions popup, handed to the feed's actions. */
public final class ItemClickCallback implements MenuItem.OnMenuItemClickListener {
    public FeedActions owner;
    public FeedEntry entry;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.openAlternateLink) {
            owner.openAlternateLink(entry);
        } else if (id == R.id.rename) {
            owner.rename(entry);
        } else if (id == R.id.feedSettings) {
            owner.openSettings(entry);
        } else {
            return false;
        }
        return true;
    }
}
