// Stand-in for androidx.work.WorkerStoppedException: cancels a running worker with its stop reason c.
package unnamed

import java.util.concurrent.CancellationException

class zf1(@JvmField val c: Int) : CancellationException("Worker stopped, reason $c")
