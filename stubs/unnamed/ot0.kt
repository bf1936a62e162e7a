// Stand-in for kotlin.Result on raw values (a value, or a Result.Failure as kl.o makes it): a boxes one, b gives the exception of a failure or null.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

object ot0 {
    @JvmStatic
    fun a(value: Any?): Any = Result<Any?>(value)

    @JvmStatic
    fun b(value: Any?): Throwable? = when (value) {
        is Result.Failure -> value.exception
        is Result<*> -> value.exceptionOrNull()
        else -> null
    }
}
