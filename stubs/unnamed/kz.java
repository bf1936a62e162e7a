// Stand-in for a kotlinx Flow as BackgroundTask kind 5 collects it: a(collector, continuation).
package unnamed;

import kotlin.coroutines.Continuation;

public interface kz {
    Object a(Object collector, Continuation continuation);
}
