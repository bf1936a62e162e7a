// Stand-in for androidx.core's ViewPropertyAnimatorCompat over a view's platform animator.
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import unnamed.AnimationEndListener;

public final class ViewPropertyAnimatorCompat {
    private final View view;

    public ViewPropertyAnimatorCompat(View view) {
        this.view = view;
    }

    /** Animates alpha toward value. */
    public void alpha(float value) {
        view.animate().alpha(value);
    }

    /** Cancels the running animation. */
    public void cancel() {
        view.animate().cancel();
    }

    /** Tells the listener when the animation ends. */
    public void setListener(AnimationEndListener listener) {
        ViewPropertyAnimator animator = view.animate();
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator.setListener(null);
                listener.onAnimationEnd(view);
            }
        });
    }
}
