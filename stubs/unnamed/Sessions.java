// Stand-in for the library's session helpers: a fresh, empty, thread-safe state map.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Sessions {
    public static Map<String, Object> newState() {
        return new ConcurrentHashMap<>();
    }
}
