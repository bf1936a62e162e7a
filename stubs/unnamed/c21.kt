// Stand-ins for kotlin coroutine names: c21 (SuspendLambda), qj (Continuation), gk (CoroutineScope).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

typealias qj = Continuation<Any?>
typealias gk = CoroutineScope

/** A suspend lambda whose body is n, run by kotlinx: create hands on to k, invokeSuspend to n. */
abstract class c21(arity: Int, completion: qj?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion), LambdaCopy {
    abstract fun n(result: Any?): Any?

    // n reads the raw result (a value or a Result.Failure), as CoroutineUtils.throwOnFailure expects.
    override fun invokeSuspend(result: Result<Any?>): Any? = n(result.value)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        k(completion as qj, value) as Continuation<Unit>
}
