package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** The feed list's data: the app, and the list state loaded from the database. */
abstract class FeedsModel(@JvmField val app: Context) {
    @JvmField
    val feedListState = MutableStateFlow<LoadedFeedListState?>(null)

    /** Publishes the feeds (loaded when null) as list items. */
    suspend fun loadState(feeds: List<Feed>?): LoadedFeedListState {
        val items = withContext(Dispatchers.IO) {
            val db = feedDatabase(app)
            (feeds ?: LoadFeedsAction(this@FeedsModel).run()).map { FeedViewModel.toListItem(it, db) }
        }
        return LoadedFeedListState().apply { this.feeds = items }.also { feedListState.value = it }
    }
}
