// Stand-in for kotlin's SuspendLambda as Kotlin subclasses extend it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation

/**
 * A suspend lambda whose body is invokeBody, run by kotlinx: kotlin's create(value, completion) hands on to
 * create(completion, value), its invokeSuspend (final here) to invokeBody.
 */
abstract class KotlinSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion), LambdaCopy {
    abstract fun invokeBody(result: Any?): Any?

    // invokeBody reads the raw result (a value or a Result.Failure), as CoroutineUtils.throwOnFailure expects.
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeBody(result.value)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>
}
