@file:JvmName("UiReports")

package unnamed

import android.app.Fragment
import android.content.Context
import android.util.Log
import android.widget.Toast
import okhttp3.OkHttpClient

private val httpClient by lazy { OkHttpClient() }

/** The app's HTTP client, one for the whole process. */
fun sharedHttpClient(context: Context): OkHttpClient = httpClient

/** Tells the user that the screen's work failed, with the error's message. */
fun toastError(fragment: Fragment, error: Throwable) {
    Log.e("screens", "failed", error)
    val context = fragment.activity ?: return
    Toast.makeText(context, error.message ?: error.toString(), Toast.LENGTH_LONG).show()
}

/** Shows a short message on the screen. */
fun toastMessage(message: Int, fragment: Fragment) {
    val context = fragment.activity ?: return
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
