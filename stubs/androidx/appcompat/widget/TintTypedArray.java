// Stand-in for appcompat's TintTypedArray: styled attributes of a view; getDrawable reads a drawable, recycle recycles.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class TintTypedArray {
    private final Context context;
    private final TypedArray array;

    private TintTypedArray(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public Drawable getDrawable(int index) {
        if (array.hasValue(index)) {
            int id = array.getResourceId(index, 0);
            if (id != 0) {
                // Uses Context.getDrawable; appcompat's TintTypedArray loads through
                // AppCompatResources instead.
                return context.getDrawable(id);
            }
        }
        return array.getDrawable(index);
    }

    public void recycle() {
        array.recycle();
    }
}
