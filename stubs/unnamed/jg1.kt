// Stand-in for WorkManager's WorkerWrapper: builds the worker of one work row by class name and runs it on its dispatcher l (d); g is the work database.
package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class jg1(private val context: Context, @JvmField val g: WorkDatabase, @JvmField val id: String) {
    @JvmField
    val l: CoroutineContext = Dispatchers.Default

    /** runWorker, called with the caller's continuation. */
    fun d(completion: Continuation<Any?>): Any? = suspend { runWorker() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun runWorker(): fg1 {
        val workerClassName = g.p {
            val db = g.writableDatabase
            db.rawQuery("SELECT worker_class_name FROM WorkSpec WHERE id = ?", arrayOf(id)).use {
                if (it.moveToFirst()) it.getString(0) else null
            }?.also {
                db.compileStatement("UPDATE WorkSpec SET state = 'RUNNING' WHERE id = ?").use { s ->
                    s.bindString(1, id)
                    s.executeUpdateDelete()
                }
            }
        } ?: throw zf1(STOP_REASON_CANCELLED_BY_APP)
        val worker = Class.forName(workerClassName)
            .getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(context, WorkerParameters(id)) as ListenableWorker
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { worker.startWork(it) }
        return fg1(result as ListenableWorker.Result)
    }

    companion object {
        const val STOP_REASON_CANCELLED_BY_APP = 1
    }
}
