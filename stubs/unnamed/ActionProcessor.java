// Stand-in for the suspend function whose frame is ProcessContinuation: process(argument, continuation).
package unnamed;

import kotlin.coroutines.Continuation;

public interface ActionProcessor {
    Object process(Object argument, Continuation continuation);
}
