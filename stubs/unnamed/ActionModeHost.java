// Stand-in for androidx.appcompat.view.ActionMode.Callback's item click, which an action mode forwards to.
package unnamed;

import android.view.MenuItem;

public interface ActionModeHost {
    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);
}
