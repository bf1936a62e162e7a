// Stand-in for kotlin's EmptyList: c is emptyList().
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class vr {
    public static final List c = CollectionsKt.emptyList();
}
