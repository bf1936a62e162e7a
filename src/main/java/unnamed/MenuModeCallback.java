package unnamed;

import android.widget.PopupWindow;

/** Dismiss listener of a popup menu: runs onDismissed when one is set. */
public final class MenuModeCallback implements PopupWindow.OnDismissListener {
    public Runnable onDismissed;

    @Override
    public void onDismiss() {
        if (onDismissed != null) {
            onDismissed.run();
        }
    }
}
