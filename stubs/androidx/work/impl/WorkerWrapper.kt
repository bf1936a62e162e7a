// Stand-in for WorkManager's WorkerWrapper: builds the worker of one work row by class name and runs it (runWorker) on workerContext; workDatabase is the work database, TAG its log tag.
package androidx.work.impl

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class WorkerWrapper(private val context: Context, @JvmField val workDatabase: WorkDatabase, @JvmField val workSpecId: String) {
    @JvmField
    val workerContext: CoroutineContext = Dispatchers.Default

    /** Runs the worker; called with the caller's continuation. */
    fun runWorker(completion: Continuation<Any?>): Any? = suspend { runWorkerSuspending() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun runWorkerSuspending(): Resolution {
        // Unlike WorkManager's WorkerWrapper, which first checks that the work is still enqueued,
        // this stub sets the row to RUNNING whatever state it is in.
        val workerClassName = workDatabase.p {
            val db = workDatabase.writableDatabase
            db.rawQuery("SELECT worker_class_name FROM WorkSpec WHERE id = ?", arrayOf(workSpecId)).use {
                if (it.moveToFirst()) it.getString(0) else null
            }?.also {
                db.compileStatement("UPDATE WorkSpec SET state = 'RUNNING' WHERE id = ?").use { s ->
                    s.bindString(1, workSpecId)
                    s.executeUpdateDelete()
                }
            }
        } ?: throw WorkerStoppedException(STOP_REASON_CANCELLED_BY_APP)
        // This stub builds the worker itself by reflection on its (Context, WorkerParameters)
        // constructor, where WorkManager goes through the configured WorkerFactory.
        val worker = Class.forName(workerClassName)
            .getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(context, WorkerParameters(workSpecId)) as ListenableWorker
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { worker.startWork(it) }
        return Resolution.Finished(result as ListenableWorker.Result)
    }

    companion object {
        const val STOP_REASON_CANCELLED_BY_APP = 1
        const val TAG = "WM-WorkerWrapper"
    }
}
