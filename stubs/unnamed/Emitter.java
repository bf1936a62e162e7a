// Stand-in for the channel ContinuationWrapper sends to: send(continuation, value).
package unnamed;

import kotlin.coroutines.Continuation;

public interface Emitter {
    Object send(Continuation continuation, Object value);
}
