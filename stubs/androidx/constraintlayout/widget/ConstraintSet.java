// Stand-in for ConstraintLayout's ConstraintSet: its constraints by view id (b).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

import unnamed.ti;

public final class ConstraintSet {
    public final HashMap<Integer, ti> b = new HashMap<>();

    /** A constraint for the tag's android:id, its layout filled from the tag's attributes. */
    public static ti c(Context context, AttributeSet attrs, boolean override) {
        ti constraint = new ti();
        constraint.override = override;
        constraint.a = attrs.getIdAttributeResourceValue(-1);
        constraint.d.a(context, attrs);
        return constraint;
    }
}
