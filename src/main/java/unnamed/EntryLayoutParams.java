/*
 * Layout parameters that add an entryBehavior field to BaseLayoutParams; each constructor passes
 * its arguments to the matching superclass constructor and leaves entryBehavior null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class EntryLayoutParams extends BaseLayoutParams {

    public ItemBehavior entryBehavior;

    public EntryLayoutParams(int width, int height) {
        super(width, height);
    }

    public EntryLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EntryLayoutParams(ViewGroup.LayoutParams params) {
        super(params);
    }

    public EntryLayoutParams(ViewGroup.MarginLayoutParams params) {
        super(params);
    }

}
