package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class FeedRefresher(
    private val context: FeedViewModel,
    private val feedName: String,
    private val rawInput: String
) {

    suspend fun refresh() {
        // A missing feed throws before anything is stored, and every failure but cancellation goes
        // to reportError instead of propagating.
        try {
            // Fetch Feed

            val feed = feedDatabase(context.app).feedCache
                .findByName(feedName) ?: throw Exception("Cannot find feed $feedName in cache")

            val content = rawInput.trim()

            val store = feedStore(context)
            // The content is stored before the suspend action runs.
            store.update(feedName, content)

            withContext(Dispatchers.IO) {
                FeedSuspendAction(context, feed, content, null, 7).invoke(null, null)
            }

            // Reload the feeds and publish them as the new state

            withContext(Dispatchers.IO) {
                LoadFeedsAction(context).run()
            }.also { feeds ->
                context.feedListState.update {
                    // update may rerun this lambda if the state changes concurrently, so the
                    // mapping can run more than once.
                    val items = feeds.map {
                        FeedViewModel.toListItem(it, feedDatabase(context.app))
                    }
                    LoadedFeedListState().apply { this.feeds = items }
                }
            }



        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            reportError(context, e)
        }
    }


}
