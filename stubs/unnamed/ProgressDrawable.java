// Stand-in for Material's DeterminateDrawable: the active indicator's fraction and wave amplitude, and the amplitude ramp.
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ProgressDrawable extends Drawable {
    public final Context context;
    public final ProgressSpec config;
    public final Indicator state = new Indicator();
    public ValueAnimator amplitudeAnimator;
    public TimeInterpolator rampUpInterpolator;
    public TimeInterpolator rampDownInterpolator;
    public TimeInterpolator activeInterpolator;
    public float targetAmplitude;

    public ProgressDrawable(Context context, ProgressSpec config) {
        this.context = context;
        this.config = config;
    }

    /** The drawn part: fraction of the track (0 to 1) and wave amplitude (0 to 1). */
    public static final class Indicator {
        public float fraction;
        public float amplitude;
    }
}
