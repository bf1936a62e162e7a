// Stand-in for a kotlinx Deferred as BackgroundTask kind 8 awaits it (y is await).
package unnamed;

import kotlin.coroutines.Continuation;

public interface w90 {
    Object y(Continuation continuation);
}
