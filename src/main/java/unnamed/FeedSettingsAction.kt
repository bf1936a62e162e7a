package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves a feed setting off the main thread: kind 1 blocked words (FeedSuspendAction 3), kind 2 preview images (4). */
class FeedSettingsAction(
    private val fragment: FeedSettingsFragment,
    private val feedId: String,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            FeedSuspendAction(fragment, feedId, value, null, if (kind == 1) 3 else 4).invoke(null, null)
        }
    }
}
