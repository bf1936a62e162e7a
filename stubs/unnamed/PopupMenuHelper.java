// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper: shows a menu model's visible items in the platform's PopupMenu.
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

/**
 * Shows the model's visible items in a platform PopupMenu; unlike appcompat's MenuPopupHelper,
 * which uses them, the overflowOnly flag and showPopup's offsets and showTitle arguments are
 * ignored.
 */
public class PopupMenuHelper {
    public final Context context;
    public final PopupMenuModel menu;
    public View anchor;
    public final int styleAttr;
    public final int styleRes;
    public int gravity;
    public PopupWindow.OnDismissListener dismissListener;
    private PopupMenu popup;

    public PopupMenuHelper(Context context, PopupMenuModel menu, View anchor, boolean overflowOnly, int styleAttr, int styleRes) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
        this.styleAttr = styleAttr;
        this.styleRes = styleRes;
    }

    public boolean isShowing() {
        return popup != null;
    }

    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        PopupMenu shown = new PopupMenu(context, anchor, gravity, styleAttr, styleRes);
        Menu target = shown.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                target.add(item.getGroupId(), item.getItemId(), item.getOrder(), item.getTitle());
            }
        }
        shown.setOnMenuItemClickListener(clicked -> menu.performItemClick(menu.findItem(clicked.getItemId())));
        shown.setOnDismissListener(dismissed -> {
            popup = null;
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        popup = shown;
        shown.show();
    }
}
