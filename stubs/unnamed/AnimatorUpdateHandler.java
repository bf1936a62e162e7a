// Stand-in for Material's animator update listeners; kind 0 eases a ProgressDrawable's wave amplitude.
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public Object target;

    public AnimatorUpdateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (kind == 0) {
            ProgressDrawable drawable = (ProgressDrawable) target;
            drawable.state.amplitude = drawable.activeInterpolator.getInterpolation(animator.getAnimatedFraction());
            drawable.invalidateSelf();
        }
    }
}
