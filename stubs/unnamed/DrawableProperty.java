// Stand-in for androidx FloatPropertyCompat over a drawable: a float read from and written to the target (and kotlin's listOf as toList).
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableProperty {
    public abstract float getProgress(Drawable drawable);

    public abstract void setProgress(Drawable drawable, float progress);

    /** kotlin's listOf(element), as FeedListAction names it: a one-element list. */
    public static java.util.List<Object> toList(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
