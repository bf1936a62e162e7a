// Stand-in for appcompat's BaseMenuWrapper: one wrapper per menu item, cached.
package unnamed;

import android.view.MenuItem;

import java.util.HashMap;
import java.util.Map;

public class MenuWrapperBase {
    private final Map<MenuItem, MenuItem> items = new HashMap<>();

    /** Platform items need no support wrapper here, so each item stands for itself, cached once. */
    public MenuItem wrap(MenuItem item) {
        return items.computeIfAbsent(item, i -> i);
    }
}
