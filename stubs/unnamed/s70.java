// Stand-in for Coil's transformations extras key (a), empty by default.
package unnamed;

import java.util.List;

public final class s70 {
    public static final v1 a = new v1(List.of());
}
