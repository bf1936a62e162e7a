// Stand-in for appcompat's MenuBuilder.Callback: item selection and mode changes of an ActionMenu.
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(ActionMenu menu, MenuItem item);

    void onMenuModeChange(ActionMenu menu);
}
