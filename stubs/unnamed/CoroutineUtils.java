// Stand-in for kotlin's Result helpers and kotlinx's launch and withContext where the library's own member can't be
// called: throwOnFailure for Kotlin callers (internal in kotlin), exceptionOrNull (an inline-class member), launch
// with its $default mask, withContext with an explicit continuation.
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public class CoroutineUtils {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The exception of a failure value (boxed in a ResultBox or not), else null. */
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof ResultBox) {
            result = ((ResultBox) result).value;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** launch(scope, context, start, block) where the bits of mask pick the defaults, as launch$default. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope,
                (mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /** block is a Function2 (a suspend lambda); it is typed Object so Kotlin callers may pass any suspend body. */
    public static Object withContext(CoroutineContext context, Object block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }
}
