// Stand-in for Coil's ViewTarget: the view an image goes into.
package coil3.target;

import android.view.View;

public final class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }
}
