/*
 * Two-argument suspend lambda whose body receives the value exposed by the scope it is started in.
 * invoke builds a fresh copy through create that holds the scope and the continuation, then runs
 * invokeSuspend on that copy with Unit. invokeSuspend rethrows a failed result, casts the stored
 * scope to ValueHolder and returns whatever the body returns for its value. Both kinds run the
 * same code.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Suspend lambda that passes the value held by its scope to a callback.
public final class CoroutineLambda extends SuspendLambda implements Function2<Object, Object, Object> {
     public final int kind;
     public final Function1 body;
     /**
      * Set only on copies made by create. It is null on an instance built by the constructor, so
      * invokeSuspend must run on a created copy.
      */
     public Object scope;

     public CoroutineLambda(Continuation completion, Function1 body, int kind) {
          // Arity 2 matches Function2: the scope and the continuation.
          super(2, completion);
          this.kind = kind;
          this.body = body;
     }

     @Override
     public final Object invoke(Object scope, Object completion) {
          switch (kind) {
               case 0: {
                    // Every invocation gets its own copy, so the scope stored by one run does not
                    // carry into another.
                    return ((CoroutineLambda) create(((Continuation)completion), (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
               }
               default: {
                    return ((CoroutineLambda) create(((Continuation)completion), (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
               }
          }
     }

     @Override
     public final Object invokeSuspend(Object value) {
          switch (kind) {
               case 0: {
                    Object suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // A failed resumption result is thrown here, before the body runs.
                    ResultKt.throwOnFailure(value);
                    CoroutineScope scope = ((CoroutineScope)this.scope);
                    // Throws a NullPointerException when no scope was stored.
                    scope.getClass();
                    // The cast requires the scope to also be a ValueHolder. The body's return
                    // value becomes the lambda's result.
                    return this.body.invoke(((ValueHolder)scope).getValue());
               }
               default: {
                    Object suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(value);
                    CoroutineScope scope = ((CoroutineScope)this.scope);
                    scope.getClass();
                    return this.body.invoke(((ValueHolder)scope).getValue());
               }
          }
     }

     @Override
     public final Continuation create(Continuation completion, Object scope) {
          switch (kind) {
               case 0: {
                    // The copy shares the body but takes the new completion. Kind 0 stays 0, and
                    // any other kind becomes 1.
                    CoroutineLambda continuation = new CoroutineLambda(completion, this.body, 0);
                    continuation.scope = scope;
                    return continuation;
               }
               default: {
                    CoroutineLambda continuation = new CoroutineLambda(completion, this.body, 1);
                    continuation.scope = scope;
                    return continuation;
               }
          }
     }
}
