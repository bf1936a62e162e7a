package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Brings the app's data up to date with its account: for a Miniflux account, the feeds from the
 * server and the entries changed since the last sync (all of them the first time); a local account
 * has no server to sync with.
 */
class FeedUpdater(private val context: Context, private val services: Databases) {

    /** Called with an explicit continuation: Unit or COROUTINE_SUSPENDED. */
    fun update(completion: Continuation<Any?>): Any? = suspend { update() }.startCoroutineUninterceptedOrReturn(completion)

    /** Starts an update in the background and returns. */
    fun syncNow() {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { update() }
    }

    private suspend fun update() = withContext(Dispatchers.IO) {
        val account = services.settings.currentAccount()
        if (account.type != AccountType.MINIFLUX) return@withContext
        val api = MinifluxSyncHelper(0)
        api.target = hl0()
        api.payload = x60().e(null, account.serverUrl).a("v1").c()
        val sync = MinifluxSyncHelper(0)
        sync.target = MinifluxLocalRepository(services)
        sync.payload = api
        sync.refreshFeedsFromServer()
        sync.syncChangedEntries(services.settings.get("last_sync") == null)
    }
}

/** What syncs the app with its account (BackgroundTask kind 0, sync on startup). */
fun AppServices.syncer(context: Context) = FeedUpdater(context, of(context))
