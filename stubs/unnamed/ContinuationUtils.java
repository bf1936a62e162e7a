// Stand-in for kotlin's Continuation.resumeWith, called from Java.
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationUtils {
    public static void resumeDelegate(Continuation continuation, Object result) {
        continuation.resumeWith(result);
    }
}
