// Stand-in for kotlin.Unit: a is Unit.INSTANCE.
package unnamed;

import kotlin.Unit;

public final class xa1 {
    public static final Unit a = Unit.INSTANCE;
}
