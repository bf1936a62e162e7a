/*
 * Forwards each emitted value to delegate.send, returning the suspension marker when send suspends
 * and Unit once it completes.
 */
package unnamed;

public final class ContinuationWrapper implements ValueCollector {

    public Emitter delegate;

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation callback) {
        Object wait = this.delegate.send(callback, value);
        if (wait == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return wait;
        }
        return kotlin.Unit.INSTANCE;
    }
}
