/*
 * Saves the lists, iterator, index, value references and snapshot that a loadState call holds
 * across suspension points, and re-enters loadState with itself when the coroutine resumes.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for FeedsModel.loadState
public final class StateContinuation extends ContinuationImpl {
    public final FeedsModel owner;
    public List remaining;
    public ValueRef first;
    public List collected;
    public ValueRef second;
    public Object result;
    public int index;
    public StateEntry snapshot;
    public int flags;
    public ValueRef third;
    public List items;
    public Iterator iterator;

    public StateContinuation(FeedsModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of flags, the Kotlin marker telling loadState it is being resumed with
        // this continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadState(null, this);
    }
}
