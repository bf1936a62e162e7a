// Stand-in for ConstraintLayout's ConstraintAttribute.parse: a custom attribute or method tag into the map, by name.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public final class ConstraintAttribute {
    public static void parse(Context context, XmlPullParser parser, HashMap<String, Object> custom) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        String name = null;
        Object value = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attr = attrs.getAttributeName(i);
            String text = attrs.getAttributeValue(i);
            switch (attr) {
                case "attributeName", "methodName" -> name = text;
                case "customFloatValue", "customDimension", "customPixelDimension" -> value = attrs.getAttributeFloatValue(i, 0f);
                case "customIntegerValue" -> value = attrs.getAttributeIntValue(i, 0);
                case "customBoolean" -> value = attrs.getAttributeBooleanValue(i, false);
                default -> value = text;
            }
        }
        if (name != null) {
            custom.put(name, value);
        }
    }
}
