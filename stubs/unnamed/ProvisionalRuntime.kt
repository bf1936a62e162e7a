// PROVISIONAL stand-ins for the runtime area's names (c21, qj, gk, e30, kl, hk, xa1, gv, dz, xl, mn) on kotlin and kotlinx.coroutines, with only what the worker files call; the runtime area's versions replace them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.WorkDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

typealias qj = Continuation<Any?>
typealias gk = CoroutineScope

interface e30 : Function2<Any?, Any?, Any?> {
    fun f(value: Any?, completion: Any?): Any?
    override fun invoke(p1: Any?, p2: Any?): Any? = f(p1, p2)
}

abstract class c21(arity: Int, completion: qj?) : SuspendLambda(arity, completion) {
    abstract fun k(completion: qj, value: Any?): qj
    abstract fun n(result: Any?): Any?
    override fun invokeSuspend(result: Result<Any?>): Any? = n(result.value)
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = k(completion as qj, value) as Continuation<Unit>
}

interface dz {
    fun j(o: Any?, continuation: qj?): Any?
}

object hk {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object xa1 {
    @JvmField
    val a = Unit
}

object gv {
    @JvmStatic
    fun n(message: String) {
        throw IllegalStateException(message)
    }
}

object xl {
    @JvmField
    val e = Dispatchers.IO
}

object kl {
    @JvmStatic
    fun R(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    @JvmStatic
    fun U(context: CoroutineContext, block: Any?, completion: qj): Any? =
        suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(completion)
}

object mn {
    @JvmStatic
    fun H(database: WorkDatabase, readOnly: Boolean, block: (SQLiteDatabase) -> Any?, completion: qj?): Any? =
        suspend { withContext(Dispatchers.IO) { database.run(readOnly, true, block) } }.startCoroutineUninterceptedOrReturn(completion!!)
}
