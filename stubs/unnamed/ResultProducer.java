// Stand-in for the suspend function whose frame is ResultContinuation: produce(argument, continuation).
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResultProducer {
    Object produce(Object argument, Continuation continuation);
}
