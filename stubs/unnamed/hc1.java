// Stand-in for androidx.core's ViewPropertyAnimatorCompat over a view's platform animator; static b(view) requests insets again.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class hc1 {
    private final View view;

    public hc1(View view) {
        this.view = view;
    }

    public static void b(View view) {
        view.requestApplyInsets();
    }

    /** Animates alpha toward value. */
    public void a(float value) {
        view.animate().alpha(value);
    }

    /** Cancels the running animation. */
    public void b() {
        view.animate().cancel();
    }

    /** Tells the listener when the animation ends. */
    public void d(k4 listener) {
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
