package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/** A suspended coroutine waiting for a value (a kotlinx CancellableContinuation). */
public final class SuspendedCall {
    private final CancellableContinuation<Object> continuation;

    public SuspendedCall(CancellableContinuation<Object> continuation) {
        this.continuation = continuation;
    }

    /** ActiveState while the call can be resumed, else null (completed or cancelled). */
    public Object state() {
        return continuation.isActive() ? ActiveState.INSTANCE : null;
    }

    public void resume(Object value) {
        continuation.resumeWith(value);
    }
}
