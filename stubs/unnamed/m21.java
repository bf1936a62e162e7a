// Stand-in for a suspending task as BackgroundTask kind 9 awaits it.
package unnamed;

import kotlin.coroutines.Continuation;

public interface m21 {
    Object a(Continuation continuation);
}
