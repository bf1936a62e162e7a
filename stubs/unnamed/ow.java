// Stand-in for Coil's Extras: the extra values by key (a).
package unnamed;

import java.util.Map;

public final class ow {
    public Map<v1, Object> a = Map.of();
}
