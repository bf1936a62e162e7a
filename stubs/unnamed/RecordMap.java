// Stand-in for androidx SimpleArrayMap (ViewInfoStore's holder -> InfoRecord map); hands on to android.util.ArrayMap.
package unnamed;

import android.util.ArrayMap;

/**
 * Wraps android.util.ArrayMap and hands each call on to it.
 */
public final class RecordMap {
    private final ArrayMap<Object, Object> map = new ArrayMap<>();

    public Object get(Object key) {
        return map.get(key);
    }

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public int indexOfKey(Object key) {
        return map.indexOfKey(key);
    }

    public Object valueAt(int index) {
        return map.valueAt(index);
    }

    public Object removeAt(int index) {
        return map.removeAt(index);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }
}
