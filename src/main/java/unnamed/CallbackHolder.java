package unnamed;

import android.view.MenuItem;

/**
 * Holds a target for a callback: kind 5 is a menu model's callback forwarding to a popup's holder,
 * kind 6 the popup's holder forwarding to its item-click listener; a row's holder keeps its screen.
 */
public final class CallbackHolder implements MenuItem.OnMenuItemClickListener {
    public Object target;
    public final int kind;

    public CallbackHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MenuItem.OnMenuItemClickListener listener = (MenuItem.OnMenuItemClickListener) target;
        return listener != null && listener.onMenuItemClick(item);
    }
}
