package unnamed;

import android.widget.PopupWindow;

/** Dismiss listener of the feed actions popup: nothing waits on the popup closing. */
public final class MenuModeCallback implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
    }
}
