// Stand-in for the library's base of SafeContinuation: a continuation kept with its context, resumed through resumeWithImpl.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class DelegatingContinuation implements Continuation<Object> {
    public final Continuation continuation;
    public final CoroutineContext context;

    public DelegatingContinuation(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return continuation.getContext();
    }

    public abstract void resumeWithImpl(Object result);
}
