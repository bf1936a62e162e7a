// Stand-in for WorkerWrapper's Resolution: Finished with the worker's Result, ResetWorkerStatus (stopped with a reason) and Failed.
package androidx.work.impl

import androidx.work.ListenableWorker

sealed class Resolution(@JvmField val result: ListenableWorker.Result?) {
    class Finished(result: ListenableWorker.Result) : Resolution(result)

    class ResetWorkerStatus(@JvmField val reason: Int) : Resolution(null)

    class Failed : Resolution(ListenableWorker.Result.failure())
}
