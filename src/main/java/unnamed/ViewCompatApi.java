/*
 * Installs a view's window insets listener and applies it at once.
 */
package unnamed;

import android.view.View;

/** Window insets on the platform's views. */
public final class ViewCompatApi {
    private ViewCompatApi() {
    }

    @SuppressWarnings("unchecked")
    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        ViewCompatHelper.viewMap.put(view, listener);
        view.setOnApplyWindowInsetsListener(listener);
        // Asks for a new insets pass, so the listener runs without waiting for the next change.
        view.requestApplyInsets();
    }
}
