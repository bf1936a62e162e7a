// Stand-in for kotlinx.coroutines.Dispatchers: e is the IO dispatcher.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class xl {
    public static final CoroutineDispatcher e = Dispatchers.getIO();
}
