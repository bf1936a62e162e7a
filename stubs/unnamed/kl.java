// Stand-in for kotlin's Result and withContext helpers: R throwOnFailure, o createFailure, U withContext.
package unnamed;

import java.io.Serializable;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class kl {
    public static void R(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failure, a Result.Failure (Serializable, as the Java callers keep it). */
    public static Serializable o(Throwable exception) {
        return (Serializable) ResultKt.createFailure(exception);
    }

    /** block is a Function2 (a suspend lambda); it is typed Object so Kotlin callers may pass any c21 body. */
    public static Object U(CoroutineContext context, Object block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }
}
