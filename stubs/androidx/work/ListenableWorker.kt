// Stand-in for androidx.work.ListenableWorker, its Result and WorkerParameters: a worker built by class name whose work runs on a coroutine.
package androidx.work

import android.content.Context
import kotlin.coroutines.Continuation

class WorkerParameters(@JvmField val id: String)

abstract class ListenableWorker(
    @JvmField val applicationContext: Context,
    workerParams: WorkerParameters,
) {
    /** Starts the work with the caller's continuation: returns a Result, or COROUTINE_SUSPENDED and resumes it later. */
    abstract fun startWork(completion: Continuation<Any?>): Any?

    class Result private constructor(@JvmField val name: String) {
        override fun toString() = name

        companion object {
            private val SUCCESS = Result("SUCCESS")
            private val FAILURE = Result("FAILURE")
            private val RETRY = Result("RETRY")

            @JvmStatic fun success() = SUCCESS
            @JvmStatic fun failure() = FAILURE
            @JvmStatic fun retry() = RETRY
        }
    }
}
