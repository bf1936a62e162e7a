package unnamed

import androidx.work.Logger
import androidx.work.impl.Resolution
import androidx.work.impl.WorkerStoppedException
import androidx.work.impl.WorkerWrapper
import java.util.concurrent.CancellationException

/**
 * Case 0 runs labels.runWorker; case 1 runs a case 0 instance through kl.U and hands the outcome to
 * labels.workDatabase.
 */
class WorkerResultCoroutine(val labels: WorkerWrapper, continuation: qj?, val caseIndex: Int) : c21(if (caseIndex == 0) 2 else 2, continuation), e30 {
    var label = 0

    override fun f(value: Any?, completion: Any?): Any? = if (caseIndex == 0) {
        (k(completion as qj, value as gk) as WorkerResultCoroutine).n(xa1.a)
    } else {
        (k(completion as qj, value as gk) as WorkerResultCoroutine).n(xa1.a)
    }

    override fun k(completion: qj, value: Any?): qj = if (caseIndex == 0) {
        WorkerResultCoroutine(labels, completion, 0)
    } else {
        WorkerResultCoroutine(labels, completion, 1)
    }

    override fun n(result: Any?): Any? {
        if (caseIndex == 0) {
            when (label) {
                0 -> {
                    kl.R(result)
                    label = 1
                    // Label is set to 1 before the call so that a resumption returns the result
                    // instead of calling again.
                    return labels.runWorker(this)
                }
                1 -> {
                    kl.R(result)
                    return result
                }
                else -> {
                    gv.n("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        } else {
            // An unknown state is not treated as a worker failure
            if (label != 0 && label != 1) {
                gv.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val workerResult: Resolution = try {
                when (label) {
                    0 -> {
                        kl.R(result)
                        label = 1
                        // If this suspends, the marker is returned and the result arrives later at
                        // label 1.
                        val outcome = kl.U(labels.workerContext, WorkerResultCoroutine(labels, null, 0), this)
                        if (outcome == hk.COROUTINE_SUSPENDED) return outcome
                        outcome as Resolution
                    }
                    else -> {
                        kl.R(result)
                        result as Resolution
                    }
                }
            } catch (e: WorkerStoppedException) {
                Resolution.ResetWorkerStatus(e.reason)
            } catch (e: CancellationException) {
                Resolution.Failed()
            } catch (e: Throwable) {
                Logger.get().error(WorkerWrapper.TAG, "Unexpected error in WorkerWrapper", e)
                Resolution.Failed()
            }

            return labels.workDatabase.p(ResolutionRecorder(workerResult, labels))
        }
    }
}
