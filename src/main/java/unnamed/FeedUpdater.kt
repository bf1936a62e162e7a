package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * Brings the app's data up to date with its account: for a Miniflux account, the feeds from the
 * server and the entries changed since the last sync (all of them the first time); a local account
 * has no server to sync with.
 */
class FeedUpdater(private val context: Context, private val services: Databases) {

    /** Called with an explicit continuation by the screens: Unit or COROUTINE_SUSPENDED. */
    fun update(completion: Continuation<Any?>): Any? = suspend { syncLogged() }.startCoroutineUninterceptedOrReturn(completion)

    /** Starts an update in the background and returns. */
    fun syncNow() {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { syncLogged() }
    }

    /** A sync that the app's start or a screen runs: its failure goes to the sync log, not to the caller. */
    private suspend fun syncLogged() = try {
        sync()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        withContext(Dispatchers.IO) { MinifluxLocalRepository(services).log.insertLogEntry(LogEntry("error", "miniflux_sync", "Sync failed: $e")) }
    }

    /** The sync, failing as its calls fail (the background worker's retry rests on it); each end counts in synced. */
    suspend fun sync() = try {
        syncAccount()
    } finally {
        synced.update { it + 1 }
    }

    /** One sync at a time, each run to its end: a second pushes only what the first left unsynced. */
    private suspend fun syncAccount() = withContext(Dispatchers.IO + NonCancellable) { lock.withLock { syncUnlocked() } }

    private suspend fun syncUnlocked() {
        val account = services.settings.currentAccount()
        if (account.type != AccountType.MINIFLUX) return
        val api = MinifluxSyncHelper(0)
        api.target = OkHttpClient()
        api.payload = account.serverUrl!!.toHttpUrl().newBuilder().addPathSegment("v1").build()
        val sync = MinifluxSyncHelper(0)
        sync.target = MinifluxLocalRepository(services)
        sync.payload = api
        sync.refreshFeedsFromServer()
        sync.syncChangedEntries(services.settings.get("last_sync") == null)
    }

    companion object {
        private val lock = Mutex()

        /** How many syncs have ended: the feed list on screen reloads on each. */
        @JvmField
        val synced = MutableStateFlow(0)
    }
}

/** What syncs the app with its account (BackgroundTask kind 0, sync on startup). */
fun AppServices.syncer(context: Context) = FeedUpdater(context, of(context))
