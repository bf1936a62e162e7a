package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** The feed list's data: the app, and the list state loaded from the database. */
abstract class FeedsModel(@JvmField val app: Context) {
    @JvmField
    val feedListState = MutableStateFlow<LoadedFeedListState?>(null)

    @JvmName("loadStateSuspending")
    suspend fun loadState(feeds: List<Feed>?) = suspendCoroutineUninterceptedOrReturn<Any?> { loadState(feeds, it) }

    /**
     * Publishes the feeds (loaded when null) as list items: the state, or COROUTINE_SUSPENDED. Its
     * frame is a StateContinuation, which re-enters with its flags' sign bit set when resumed.
     */
    fun loadState(feeds: List<Feed>?, completion: Continuation<Any?>): Any? {
        val frame = if (completion is StateContinuation && completion.flags and Int.MIN_VALUE != 0) {
            completion.apply { flags -= Int.MIN_VALUE }
        } else {
            StateContinuation(this, completion)
        }
        var items = frame.result
        if (frame.flags == 0) {
            frame.flags = 1
            items = suspend {
                withContext(Dispatchers.IO) {
                    val db = feedDatabase(app)
                    (feeds ?: LoadFeedsAction(this@FeedsModel).run()).map { FeedViewModel.toListItem(it, db) }
                }
            }.startCoroutineUninterceptedOrReturn(frame)
            if (items === COROUTINE_SUSPENDED) return items
        } else {
            CoroutineUtils.throwOnFailure(items)
        }
        @Suppress("UNCHECKED_CAST")
        return LoadedFeedListState().apply { this.feeds = items as List<FeedEntry> }.also { feedListState.value = it }
    }
}
