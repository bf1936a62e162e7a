// Stand-in for kotlin's SuspendLambda as Kotlin subclasses extend it (KotlinSuspendLambda), and the Kotlin names qj
// (Continuation), gk (CoroutineScope).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

typealias qj = Continuation<Any?>
typealias gk = CoroutineScope

/**
 * A suspend lambda whose body is invokeBody, run by kotlinx: kotlin's create(value, completion) hands on to
 * create(completion, value), its invokeSuspend (final here) to invokeBody.
 */
abstract class KotlinSuspendLambda(arity: Int, completion: qj?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion), LambdaCopy {
    abstract fun invokeBody(result: Any?): Any?

    // invokeBody reads the raw result (a value or a Result.Failure), as CoroutineUtils.throwOnFailure expects.
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeBody(result.value)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as qj, value) as Continuation<Unit>
}
