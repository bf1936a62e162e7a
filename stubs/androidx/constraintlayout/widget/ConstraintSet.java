// Stand-in for ConstraintLayout's ConstraintSet: its constraints by view id (mConstraints).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConstraintSet {
    public final HashMap<Integer, Constraint> mConstraints = new HashMap<>();

    /** A constraint for the tag's android:id, its layout filled from the tag's attributes. */
    public static Constraint fillFromAttributeList(Context context, AttributeSet attrs, boolean override) {
        Constraint constraint = new Constraint();
        constraint.override = override;
        constraint.mViewId = attrs.getIdAttributeResourceValue(-1);
        constraint.layout.fillFromAttributeList(context, attrs);
        return constraint;
    }

    /** A view id (mViewId), its property set, motion, layout, transform and custom attributes (mCustomConstraints). */
    public static final class Constraint {
        public int mViewId = -1;
        public boolean override;
        public final Section propertySet = new Section();
        public final Section motion = new Section();
        public final Layout layout = new Layout();
        public final Section transform = new Section();
        public final HashMap<String, Object> mCustomConstraints = new HashMap<>();
    }

    /** One part of a constraint: the attribute values its tag gave, by attribute name. */
    public static class Section {
        public final Map<String, String> values = new LinkedHashMap<>();

        public void fillFromAttributeList(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }

    /** The layout part; mIsGuideline marks a guideline, mHelperType the helper type (1 a barrier). */
    public static final class Layout extends Section {
        public boolean mIsGuideline;
        public int mHelperType = -1;
    }
}
