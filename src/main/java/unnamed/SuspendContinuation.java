/*
 * Keeps a suspending call's locals between suspensions. On resume it stores the result, sets the
 * top bit of label, and re-enters runSuspending with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Handle holder;
    public int label;
    public Source owner;
    public Node inner;
    public boolean started;
    public Object resultValue;

    public SuspendContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.label |= Integer.MIN_VALUE;
        return SharedRuntime.runSuspending(null, null, false, this);
    }
}
