// Stand-in for WorkerWrapper's Resolution (fg1, finished with the worker's Result) and its ResetWorkerStatus (eg1, stopped with a reason) and Failed (cg1) kinds.
package unnamed

import androidx.work.ListenableWorker

open class fg1(@JvmField val result: ListenableWorker.Result?)

class eg1(@JvmField val reason: Int) : fg1(null)

class cg1 : fg1(ListenableWorker.Result.failure())
