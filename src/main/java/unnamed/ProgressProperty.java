/*
 * Float property that animates a drawable's progress on a 0 to 10000 scale. Kind 0 reads and
 * writes the fraction held in a ProgressDrawable's state, scaled by 10000. When the drawable's
 * spec has a wave, it also drives the wave amplitude toward 1 or 0, depending on whether the new
 * progress lies inside the spec's ramp range. The amplitude animator is built the first time it is
 * needed and reused afterwards. It runs forward to raise the amplitude and in reverse to lower it,
 * with a separate easing for each direction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.google.android.material.button.MaterialButton;

import java.lang.invoke.VarHandle;

import org.vestifeed.R;

public final class ProgressProperty extends DrawableProperty {
     /**
      * The constructor sets 0, so both methods take their case 0 path.
      */
     public final int kind;

     public ProgressProperty() {
          super();
          this.kind = 0;
     }

     @Override
     public final float getProgress(Drawable drawable) {
          switch (kind) {
               case 0: {
                    // Scales the stored fraction up, so a fraction of 0.25 reads as 2500.
                    return ((ProgressDrawable)drawable).state.fraction * 10000.0F;
               }
               default: {
                    MaterialButton button = (MaterialButton)(Object)drawable;
                    return MaterialButton.a(button);
               }
          }
     }

     @Override
     public final void setProgress(Drawable drawable, float progress) {
          switch (kind) {
               case 0: {
                    ProgressDrawable progressDrawable = (ProgressDrawable)drawable;
                    // Inverse of getProgress: a progress of 5000 stores 0.5.
                    progressDrawable.state.fraction = progress / 10000.0F;
                    progressDrawable.invalidateSelf();
                    // Truncated to an int, so the range check below compares whole progress steps.
                    int level = (int)progress;
                    ProgressSpec config = progressDrawable.config;
                    // The amplitude logic runs only when the spec reports a wave.
                    if (config.hasWave(true)) {
                         Context context = progressDrawable.context;
                         // Built once, the first time it is needed. Later calls reuse it, so the
                         // interpolators and the listener are set up a single time.
                         if (progressDrawable.amplitudeAnimator == null) {
                              LinearInterpolator linear = Interpolators.LINEAR;
                              // Theme easings for rising and falling amplitude, with linear passed
                              // as the fallback.
                              progressDrawable.rampUpInterpolator = ThemeUtils.resolveInterpolator(context, R.attr.motionEasingStandardInterpolator, linear);
                              progressDrawable.rampDownInterpolator = ThemeUtils.resolveInterpolator(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, linear);
                              (progressDrawable.amplitudeAnimator = new ValueAnimator()).setDuration(500L);
                              progressDrawable.amplitudeAnimator.setFloatValues(0.0F, 1.0F);
                              // A null interpolator makes the animator run linearly. The easing
                              // for each direction is kept separately in activeInterpolator.
                              progressDrawable.amplitudeAnimator.setInterpolator(null);
                              ValueAnimator animator = progressDrawable.amplitudeAnimator;
                              // The listener gets the drawable as its target and is attached only
                              // once, together with the animator.
                              AnimatorUpdateHandler listener = new AnimatorUpdateHandler(0);
                              listener.target = progressDrawable;
                              VarHandle.storeStoreFence();
                              animator.addUpdateListener(listener);
                         }
                         float value = level;
                         float target;
                         // Full amplitude only while the progress lies inside the configured range
                         if (value >= config.rampStart * 10000.0F && value <= config.rampEnd * 10000.0F) {
                              target = 1.0F;
                         }
                         else {
                              target = 0.0F;
                         }
                         // Example: with rampStart 0.2 and rampEnd 0.8, progress 5000 lies inside
                         // 2000..8000 and targets 1, while progress 9000 targets 0.
                         float current = progressDrawable.targetAmplitude;
                         ValueAnimator animator = progressDrawable.amplitudeAnimator;
                         // A new target cancels any running ramp. The animator then runs forward
                         // with the ramp-up easing to reach 1, or in reverse with the ramp-down
                         // easing to reach 0.
                         if (target != current) {
                              if (animator.isRunning()) {
                                   progressDrawable.amplitudeAnimator.cancel();
                              }
                              progressDrawable.targetAmplitude = target;
                              if (target == 1.0F) {
                                   progressDrawable.activeInterpolator = progressDrawable.rampUpInterpolator;
                                   progressDrawable.amplitudeAnimator.start();
                              }
                              else {
                                   progressDrawable.activeInterpolator = progressDrawable.rampDownInterpolator;
                                   progressDrawable.amplitudeAnimator.reverse();
                              }
                         }
                         else if (!animator.isRunning()) {
                              // The target is unchanged and no ramp is running, so the amplitude
                              // is set directly to match it.
                              progressDrawable.state.amplitude = target;
                              progressDrawable.invalidateSelf();
                         }
                    }
                    return;
               }
               default: {
                    MaterialButton button = (MaterialButton)(Object)drawable;
                    MaterialButton.b(button, progress);
                    return;
               }
          }
     }
}
