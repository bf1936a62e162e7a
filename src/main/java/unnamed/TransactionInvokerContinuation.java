package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The suspended frame of TransactionInvoker mode 0: resuming it runs emit again at the stored step. */
public final class TransactionInvokerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Collector downstream;
    private final TransactionInvoker invoker;

    public TransactionInvokerContinuation(TransactionInvoker invoker, Continuation<Object> completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return invoker.emit(null, this);
    }
}
