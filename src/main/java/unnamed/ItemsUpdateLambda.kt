/*
 * Invoked as a suspend function: it writes the read flag of each id on the IO dispatcher, then
 * reloads in the caller's context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Marks the entries read (or unread), then reloads the feed list. */
class ItemsUpdateLambda(
    private val model: FeedViewModel,
    private val entryIds: List<*>,
    private val read: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val entries = feedDatabase(model.app).entryRepository
            entryIds.forEach { entries.markAsRead(it as String, read) }
        }
        // Reached only after every write has finished, so the reload sees them all.
        model.loadState(null)
    }
}
