// Stand-in for androidx.appcompat.view.menu.MenuBuilder: the platform's menu model, with the item-click callback.
package unnamed;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

public class PopupMenuModel extends MenuBuilder {
    public MenuItem.OnMenuItemClickListener callback;

    public PopupMenuModel(Context context) {
        super(context);
    }

    /** Hands a clicked item to the callback; false when there is none. */
    public boolean performItemClick(MenuItem item) {
        return callback != null && callback.onMenuItemClick(item);
    }
}
