// Stand-in for androidx.core's ViewCompat: animate(view) is the property animator of a view; requestApplyInsets(view) requests insets again.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static ViewPropertyAnimatorCompat animate(View view) {
        return new ViewPropertyAnimatorCompat(view);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
