// Stand-in for OkHttp's call helpers: o runs a call (suspending until the response), q parses a media type.
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object wa {
    @JvmStatic
    suspend fun o(call: lp0): HttpResponse = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.call.cancel() }
        call.call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val result = HttpResponse()
                result.request = Request(response.request)
                result.protocol = Protocol(response.protocol)
                result.code = response.code
                result.message = response.message
                result.headers = Headers(response.headers)
                result.body = ResponseBody(response.body!!)
                result.trailers = Trailers.EMPTY
                result.sentRequestAtMillis = response.sentRequestAtMillis
                result.receivedResponseAtMillis = response.receivedResponseAtMillis
                continuation.resume(result)
            }
        })
    }

    @JvmStatic
    fun q(type: String): MediaType = type.toMediaType()
}
