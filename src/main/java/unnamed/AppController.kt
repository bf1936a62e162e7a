package unnamed

import android.content.Context
import androidx.work.WorkManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.vestifeed.sync.SyncWorker

/**
 * The app-wide work: start schedules the background sync as the settings say (BackgroundTask
 * kind 1, at the app's start); updates are the background sync's work states, for a screen to show
 * (kind 2).
 */
class AppController(private val context: Context) {
    @JvmField
    val updates: CollectableFlow = object : CollectableFlow {
        override fun collect(collector: Any?, continuation: Continuation<Any?>): Any? = suspend {
            WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow(SyncWorker.WORK_NAME)
                .collect(FlowCollector { value -> (collector as Collector).emit(value, null) })
        }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Called with an explicit continuation; the scheduling runs on the IO dispatcher. */
    fun start(completion: Continuation<Any?>): Any? =
        suspend { withContext(Dispatchers.IO) { SecondaryAction(context).run() } }.startCoroutineUninterceptedOrReturn(completion)
}
