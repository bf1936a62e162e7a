/*
 * Continuation wrapper that allows at most one resume that forwards a result. A volatile int
 * decision is read and compare-and-swapped through Unsafe, at an offset found once in the static
 * initializer. Its states are 0 undecided, 1 caller suspended, and 2 resumed before suspension.
 * Resuming an undecided instance only moves it to 2. Once the caller has suspended, the result
 * goes through the intercepted delegate, and any other state fails as already resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import sun.misc.Unsafe;

public final class SafeContinuation extends DelegatingContinuation {
     public static final long decisionOffset;
     // Looked up by name in the static initializer
     private volatile int _decision$volatile;

     static {
          try {
               // Offset of the decision field, used for every volatile read and CAS.
               decisionOffset =
                       UnsafeAccess.UNSAFE.objectFieldOffset(SafeContinuation.class.getDeclaredField("_decision$volatile"));

          }
          catch (Throwable t) {
               // Any lookup failure is rethrown unchecked, so loading the class fails.
               throw rethrow(t);
          }
     }

     @Override
     public final void resumeWith(Object result) {
          resumeWithImpl(result);
     }

     @Override
     public final void resumeWithImpl(Object result) {
          Unsafe unsafe;
          long offset;
          // Retries when another thread changes the decision between the read and the CAS.
          do {
               unsafe = UnsafeAccess.UNSAFE;
               offset = SafeContinuation.decisionOffset;
               int decision = unsafe.getIntVolatile(this, offset);
               if (decision != 0) {
                    // 1: the caller has already suspended, so resume it through the intercepted continuation
                    if (decision == 1) {
                         Continuation intercepted = IntrinsicsKt.intercepted(continuation);
                         intercepted.resumeWith(result);
                         return;
                    }
                    // Resuming when the decision is already 2 is an error.
                    Failures.stateError("Already resumed");
                    return;
               }
          } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
     }

     public SafeContinuation(Continuation continuation, CoroutineContext context) {
          super(continuation, context);
     }

     /**
      * Rethrows any Throwable without wrapping it. The generic cast lets checked exceptions pass
      * without being declared.
      */
     private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
          throw (T) thrown;
     }
}
