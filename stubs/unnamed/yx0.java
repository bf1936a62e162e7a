// Stand-in for androidx.collection's SimpleArrayMap; hands on to HashMap.
package unnamed;

import java.util.HashMap;

public class yx0<K, V> extends HashMap<K, V> {
}
