// Stand-in for androidx FloatPropertyCompat over a drawable: a float read from and written to the target.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableProperty {
    public abstract float getProgress(Drawable drawable);

    public abstract void setProgress(Drawable drawable, float progress);
}
