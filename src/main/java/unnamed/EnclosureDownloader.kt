package unnamed

import android.content.ContentValues
import android.content.Context
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads an enclosure into the media store and deletes it again, keeping the link's row up to
 * date (ext_enclosure_download_progress while it runs, ext_cache_uri once stored). download and
 * delete take an explicit continuation: they return Unit or COROUTINE_SUSPENDED.
 */
class EnclosureDownloader(private val context: Context, private val client: OkHttpClient) {
    /** Runs when a download starts and after each change of a link's stored copy (the screen reloads its list). */
    @JvmField
    var onChange: Runnable? = null

    private val library = MediaLibrary(context)
    private val database = Databases.get(context)

    fun download(link: Link, completion: Continuation<Any?>): Any? =
        suspend { fetch(link) }.startCoroutineUninterceptedOrReturn(completion)

    fun delete(link: Link, completion: Continuation<Any?>): Any? =
        suspend { remove(link) }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun fetch(link: Link) {
        database.exec("UPDATE link SET ext_enclosure_download_progress = 0 WHERE id = ?", link.id)
        onChange?.run()
        try {
            withContext(Dispatchers.IO) {
                client.newCall(Request.Builder().url(link.href).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val name = link.title ?: link.href.substringAfterLast('/')
                    val uri = library.insert(name, DownloadedEnclosure(null, link.type))
                    context.contentResolver.openOutputStream(uri)!!.use { response.body!!.byteStream().copyTo(it) }
                    context.contentResolver.update(uri, ContentValues().apply { put("is_pending", false) }, null, null)
                    database.exec(
                        "UPDATE link SET ext_cache_uri = ?, ext_enclosure_download_progress = NULL WHERE id = ?",
                        uri.toString(), link.id,
                    )
                }
            }
        } catch (e: Exception) {
            database.exec("UPDATE link SET ext_enclosure_download_progress = NULL WHERE id = ?", link.id)
            throw e
        } finally {
            onChange?.run()
        }
    }

    private suspend fun remove(link: Link) {
        if (link.extCacheUri != null) {
            library.delete(DownloadedEnclosure(link.extCacheUri, link.type))
        }
        database.exec("UPDATE link SET ext_cache_uri = NULL, ext_enclosure_download_progress = NULL WHERE id = ?", link.id)
        onChange?.run()
    }
}
