package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The device's media store, where downloaded enclosures go (rows made and deleted by FeedSuspendAction 1 and 0). */
class MediaLibrary(@JvmField val context: Context) {

    /** A new pending audio row under Podcasts for the enclosure, named displayName. */
    @Suppress("UNCHECKED_CAST")
    suspend fun insert(displayName: String, enclosure: DownloadedEnclosure): Uri =
        withContext(Dispatchers.IO, FeedSuspendAction(this, displayName, enclosure, null) as suspend CoroutineScope.() -> Any?) as Uri

    /** Deletes the stored copy; the count of removed rows (1 when the delete failed). */
    @Suppress("UNCHECKED_CAST")
    suspend fun delete(enclosure: DownloadedEnclosure): Int =
        withContext(Dispatchers.IO, FeedSuspendAction(this, enclosure, null, 0) as suspend CoroutineScope.() -> Any?) as Int
}
