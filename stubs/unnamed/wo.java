// Stand-in for the kotlinx.coroutines.Dispatchers object: a is its instance.
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class wo {
    public static final Dispatchers a = Dispatchers.INSTANCE;
}
