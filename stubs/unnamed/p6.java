// Stand-in for appcompat's TintTypedArray: styled attributes of a view; h reads a drawable, q recycles.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class p6 {
    private final Context context;
    private final TypedArray array;

    private p6(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public static p6 n(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new p6(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public Drawable h(int index) {
        if (array.hasValue(index)) {
            int id = array.getResourceId(index, 0);
            if (id != 0) {
                return context.getDrawable(id);
            }
        }
        return array.getDrawable(index);
    }

    public void q() {
        array.recycle();
    }
}
