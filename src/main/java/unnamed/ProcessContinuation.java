/*
 * Saves the result, flags, label, stage and extra value of a suspended process call, and re-enters
 * process with itself when the coroutine resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ActionProcessor.process
public final class ProcessContinuation extends ContinuationImpl {
    public Object extra;
    public Object result;
    public int flags;
    public int label;
    public ProcessStage stage;
    public final ActionProcessor owner;

    public ProcessContinuation(ActionProcessor processor, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of flags, the Kotlin marker telling the suspend function it is being
        // resumed with this continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
