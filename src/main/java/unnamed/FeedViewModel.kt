package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The feed list screen's actions, run in the scope of the screen's view. */
class FeedViewModel(app: Context, private val lifecycleOwner: LifecycleOwner) : FeedsModel(app) {
    @JvmField
    val dialogState = MutableStateFlow<FeedsDialogState?>(null)

    @JvmField
    val lastError = MutableStateFlow<Throwable?>(null)

    fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    /** Shows each list state and dialog state on the screen while its view lives; loads the list now and after each sync. */
    fun observe(screen: FeedsFragment) {
        FeedUpdater.synced.onEach { load(screen) }.launchIn(lifecycleOwner.lifecycleScope)
        feedListState.filterNotNull().onEach { screen.show(it) }.launchIn(lifecycleOwner.lifecycleScope)
        dialogState.filterNotNull().onEach {
            dialogState.value = null
            screen.show(it)
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    /** Reads the feeds through the screen's query (FeedQueryBlock) and publishes them. */
    fun load(screen: FeedsFragment) = lifecycleOwner.lifecycleScope.launch {
        @Suppress("UNCHECKED_CAST")
        val feeds = withContext(Dispatchers.IO) { FeedQueryBlock(screen, null, 0).invoke(null, null) } as List<Feed>
        loadState(feeds)
    }

    fun rename(entry: FeedEntry, title: String) = lifecycleOwner.lifecycleScope.launch {
        FeedRefresher(this@FeedViewModel, entry.title, title).refresh()
    }

    fun showSettings(entry: FeedEntry) = lifecycleOwner.lifecycleScope.launch {
        val feed = withContext(Dispatchers.IO) { feedDatabase(app).feeds.selectById(entry.id) } ?: return@launch
        dialogState.value = ShowingFeedSettings().apply { this.feed = feed }
    }

    /** Stores a switch of the app's settings (EntriesSettings reads them). */
    fun updateSetting(key: String, value: Boolean) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { feedDatabase(app).settings.put(key, value) }
    }

    companion object {
        /** The feed with its own URL (self link) and its site (the first alternate link). */
        @JvmStatic
        fun toListItem(feed: Feed, db: Databases): FeedEntry {
            val links = db.query("SELECT rel, href FROM link WHERE feed_id = ? ORDER BY id", feed.id) { it.getString(0) to it.getString(1) }
            return FeedEntry(feed.id, feed.title, links.firstOrNull { it.first == "self" }?.second ?: "", links.firstOrNull { it.first == "alternate" }?.second)
        }
    }
}
