// Stand-in for the suspend function whose frame is SuspendStateContinuation: runSuspend(argument, flags, continuation).
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineStateMachine {
    Object runSuspend(Object argument, int flags, Continuation continuation);
}
