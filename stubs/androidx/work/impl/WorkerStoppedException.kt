// Stand-in for androidx.work.impl.WorkerStoppedException: cancels a running worker with its stop reason.
package androidx.work.impl

import java.util.concurrent.CancellationException

class WorkerStoppedException(val reason: Int) : CancellationException("Worker stopped, reason $reason")
