/*
 * Turns one run of a WorkerWrapper's worker into a Resolution and records it. The outer instance
 * waits for an inner one on labels.workerContext, classifies what the inner one returned or threw,
 * and passes the Resolution to labels.workDatabase. Each instance keeps its place in label: 0
 * before its suspending call and 1 after it.
 */
package unnamed

import androidx.work.Logger
import androidx.work.impl.Resolution
import androidx.work.impl.WorkerStoppedException
import androidx.work.impl.WorkerWrapper
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Case 0 runs labels.runWorker; case 1 runs a case 0 instance through CoroutineUtils.withContext and hands
 * the outcome to labels.workDatabase.
 */
class WorkerResultCoroutine(val labels: WorkerWrapper, continuation: Continuation<Any?>?, val caseIndex: Int) : KotlinSuspendLambda(if (caseIndex == 0) 2 else 2, continuation), (Any?, Any?) -> Any? {
    var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? = if (caseIndex == 0) {
        (create(completion as Continuation<Any?>, value as CoroutineScope) as WorkerResultCoroutine).invokeBody(Unit)
    } else {
        (create(completion as Continuation<Any?>, value as CoroutineScope) as WorkerResultCoroutine).invokeBody(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = if (caseIndex == 0) {
        WorkerResultCoroutine(labels, completion, 0)
    } else {
        WorkerResultCoroutine(labels, completion, 1)
    }

    override fun invokeBody(result: Any?): Any? {
        if (caseIndex == 0) {
            when (label) {
                0 -> {
                    CoroutineUtils.throwOnFailure(result)
                    label = 1
                    // Returns runWorker's value directly, whether it is the result or
                    // COROUTINE_SUSPENDED. On resumption, label 1 passes the result through after
                    // rethrowing any failure.
                    return labels.runWorker(this)
                }
                1 -> {
                    CoroutineUtils.throwOnFailure(result)
                    return result
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        } else {
            // An unknown state is not treated as a worker failure
            if (label != 0 && label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A WorkerStoppedException becomes ResetWorkerStatus carrying its reason, and a
            // CancellationException becomes Failed. Any other Throwable is logged and also becomes
            // Failed. The Throwable clause is last, since it would otherwise catch everything.
            val workerResult: Resolution = try {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        label = 1
                        // The inner instance gets a null continuation and is run by withContext
                        // with this instance as the caller. If that suspends, the Resolution later
                        // arrives as result under label 1.
                        val outcome = CoroutineUtils.withContext(labels.workerContext, WorkerResultCoroutine(labels, null, 0), this)
                        if (outcome == COROUTINE_SUSPENDED) return outcome
                        outcome as Resolution
                    }
                    else -> {
                        CoroutineUtils.throwOnFailure(result)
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

            // Every path that completes reaches this line, including stopped, cancelled and failed
            // runs, so a Resolution is recorded for each of them; whatever p returns becomes the
            // result of invokeBody.
            return labels.workDatabase.p(ResolutionRecorder(workerResult, labels))
        }
    }
}
