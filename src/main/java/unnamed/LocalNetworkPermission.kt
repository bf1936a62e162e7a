package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.net.InetAddress
import java.net.URI
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine
import org.vestifeed.navigation.Activity

/**
 * Asks for the local network permission before a request to a host on the local network, where
 * the system has that permission (API 37 on); the answer comes back through the Activity's
 * pendingResult.
 */
class LocalNetworkPermission {

    /** True when allowed; called with an explicit continuation, it may return COROUTINE_SUSPENDED. */
    fun ensureGranted(context: Context, urls: List<*>, launcher: ResultLauncher, completion: Continuation<Any?>): Any? =
        suspend { granted(context, urls, launcher) }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun granted(context: Context, urls: List<*>, launcher: ResultLauncher): Boolean {
        if (Build.VERSION.SDK_INT < 37 || urls.none { isLocal(it.toString()) }) return true
        if (context.checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED) return true
        val activity = context as Activity
        return suspendCancellableCoroutine { continuation ->
            activity.pendingResult.continuation = SuspendedCall(continuation)
            launcher.launch(PERMISSION)
        } as Boolean
    }

    companion object {
        const val PERMISSION = "android.permission.ACCESS_LOCAL_NETWORK"

        /** localhost, *.local, and loopback, site-local or link-local IP literals. */
        @JvmStatic
        fun isLocal(url: String): Boolean {
            val host = try { URI(url).host } catch (e: Exception) { null } ?: return false
            if (host == "localhost" || host.endsWith(".local")) return true
            val literal = host.removePrefix("[").removeSuffix("]")
            if (!literal.matches(Regex("[0-9.]+|[0-9a-fA-F:]*:[0-9a-fA-F:.]*"))) return false
            val address = InetAddress.getByName(literal)
            return address.isLoopbackAddress || address.isSiteLocalAddress || address.isLinkLocalAddress
        }
    }
}
