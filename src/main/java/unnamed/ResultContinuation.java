/*
 * Saves the result, flags and input of a suspended produce call, and re-enters produce with itself
 * when the coroutine resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ResultProducer.produce
public final class ResultContinuation extends ContinuationImpl {
    public final ResultProducer owner;
    public Object result;
    public int flags;
    public ProducerInput state;

    public ResultContinuation(ResultProducer producer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = producer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of flags, the Kotlin marker telling produce it is being resumed with
        // this continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.produce(null, this);
    }
}
