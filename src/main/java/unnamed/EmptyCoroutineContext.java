/*
 * Context with no elements, shared through one instance. Folding returns the initial value, lookup
 * finds nothing, removing a key leaves the context unchanged, and adding another context returns
 * that context. hashCode is fixed at 0.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

// Default empty CoroutineContext.
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
     public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

     @Override
     public final Object fold(Object initial, Function2 operation) {
          return initial;
     }

     @Override
     public final ContextElement get(ContextKey key) {
          // A null key throws here, even though no element is ever found.
          key.getClass();
          return null;
     }

     @Override
     public final CoroutineContext minusKey(ContextKey key) {
          key.getClass();
          return this;
     }

     @Override
     public final CoroutineContext plus(CoroutineContext context) {
          context.getClass();
          return context;
     }

     @Override
     public final int hashCode() {
          return 0;
     }

     @Override
     public final String toString() {
          return "EmptyCoroutineContext";
     }
}
