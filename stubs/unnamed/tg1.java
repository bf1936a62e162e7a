// Stand-in for com.google.gson.JsonParser.parseString under its short name (B); L is kotlin's Map.toMap, a read-only copy.
package unnamed;

import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class tg1 {
    public static ca0 B(String json) {
        return ca0.of(JsonParser.parseString(json));
    }

    public static <K, V> Map<K, V> L(Map<K, V> map) {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }
}
