/*
 * Holds the locals of a suspended CoroutineStateMachine call across suspension and re-enters
 * runSuspend with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for a suspending call into CoroutineStateMachine.
public final class SuspendStateContinuation extends ContinuationImpl {
     public CoroutineState state;
     public CoroutineCaller caller;
     public CoroutineOwner owner;
     public CoroutineFrame frame;
     public Object result;
     public int label;
     public final CoroutineStateMachine delegate;

     public SuspendStateContinuation(CoroutineStateMachine delegate, ContinuationImpl completion) {
          super(completion);
          this.delegate = delegate;
     }

     @Override
     public final Object invokeSuspend(Object result) {
          this.result = result;
          // Setting the sign bit of label marks this as a resumed call. runSuspend then receives
          // this continuation together with the stored result.
          this.label |= Integer.MIN_VALUE;
          return this.delegate.runSuspend(null, 0, this);
     }
}
