// Stand-in for ConstraintLayout's ConstraintSet.Constraint: a view id (a), its property set (b), motion (c), layout (d), transform (e) and custom attributes (f).
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ti {
    public int a = -1;
    public boolean override;
    public final Section b = new Section();
    public final Section c = new Section();
    public final Layout d = new Layout();
    public final Section e = new Section();
    public final HashMap<String, Object> f = new HashMap<>();

    /** One part of a constraint: the attribute values its tag gave, by attribute name. */
    public static class Section {
        public final Map<String, String> values = new LinkedHashMap<>();

        public void a(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }

    /** The layout part; a marks a guideline, h0 the helper type (1 a barrier). */
    public static final class Layout extends Section {
        public boolean a;
        public int h0 = -1;
    }
}
