// Stand-in for WorkerWrapper's resolution step: records how a run ended in its work row; true while the work stays scheduled.
package unnamed

import androidx.work.ListenableWorker
import androidx.work.impl.Resolution
import androidx.work.impl.WorkerWrapper
import java.util.concurrent.Callable

class ResolutionRecorder(private val resolution: Resolution, private val wrapper: WorkerWrapper) : Callable<Boolean> {
    override fun call(): Boolean {
        val db = wrapper.workDatabase.writableDatabase
        val result = resolution.result
        val update = when {
            // Stopped: back to enqueued in the same period, with the reason kept.
            resolution is Resolution.ResetWorkerStatus -> db.compileStatement(
                "UPDATE WorkSpec SET state = 'ENQUEUED', stop_reason = ? WHERE id = ?"
            ).apply { bindLong(1, resolution.reason.toLong()); bindString(2, wrapper.workSpecId) }
            // Retry: the same period again after a backoff.
            result === ListenableWorker.Result.retry() -> db.compileStatement(
                "UPDATE WorkSpec SET state = 'ENQUEUED', run_attempt_count = run_attempt_count + 1," +
                    " last_enqueue_time = ?, last_outcome = ? WHERE id = ?"
            ).apply { bindLong(1, System.currentTimeMillis()); bindString(2, result!!.name); bindString(3, wrapper.workSpecId) }
            // A periodic work's period ends whether it succeeded or failed.
            else -> db.compileStatement(
                "UPDATE WorkSpec SET state = 'ENQUEUED', run_attempt_count = 0, period_count = period_count + 1," +
                    " last_enqueue_time = ?, last_outcome = ? WHERE id = ?"
            ).apply { bindLong(1, System.currentTimeMillis()); bindString(2, result!!.name); bindString(3, wrapper.workSpecId) }
        }
        return update.use { it.executeUpdateDelete() } > 0
    }
}
