// Stand-in for appcompat's animation end listeners; kind 2 ends a destroyed action mode's fade-out by hiding its bar.
package unnamed;

import android.view.View;

public final class AnimationEndListener {
    public final int kind;
    /** The action mode callback the fade-out belongs to. */
    public Object callback;

    public AnimationEndListener(int kind) {
        this.kind = kind;
    }

    public void onAnimationEnd(View view) {
        if (kind == 2) {
            view.setVisibility(View.GONE);
        }
    }
}
