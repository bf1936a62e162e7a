// Stand-in for androidx.core's bundleOf: a Bundle from key/value pairs.
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class BundleFactory {
    public static Bundle bundleOf(ObjectPair[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (ObjectPair pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String s) {
                bundle.putString(key, s);
            } else if (value instanceof Integer i) {
                bundle.putInt(key, i);
            } else if (value instanceof Long l) {
                bundle.putLong(key, l);
            } else if (value instanceof Boolean b) {
                bundle.putBoolean(key, b);
            } else if (value instanceof Bundle b) {
                bundle.putBundle(key, b);
            } else if (value instanceof Parcelable p) {
                bundle.putParcelable(key, p);
            } else if (value instanceof Serializable s) {
                // Doubles, floats, shorts, bytes, chars and primitive arrays reach this; androidx
                // bundleOf uses typed puts such as putDouble or putIntArray.
                bundle.putSerializable(key, s);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }
}
