// Stand-in for appcompat's animation end listeners; kind 2 ends a destroyed action mode's fade-out by hiding its bar.
package unnamed;

import android.view.View;

public final class k4 {
    public final int kind;
    /** The action mode callback the fade-out belongs to. */
    public Object b;

    public k4(int kind) {
        this.kind = kind;
    }

    public void onAnimationEnd(View view) {
        if (kind == 2) {
            view.setVisibility(View.GONE);
        }
    }
}
