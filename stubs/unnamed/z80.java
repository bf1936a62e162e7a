// Stand-in for a suspending task as BackgroundTask kind 6 awaits it.
package unnamed;

import kotlin.coroutines.Continuation;

public interface z80 {
    Object a(Continuation continuation);
}
