// OkHttp 4.12 has no suspending call: await() runs a call, suspending until the response, and hands it on as HttpResponse.
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun Call.await(): HttpResponse = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)

        override fun onResponse(call: Call, response: okhttp3.Response) {
            val result = HttpResponse()
            result.request = Request(response.request)
            result.protocol = response.protocol
            result.code = response.code
            result.message = response.message
            result.headers = response.headers
            result.body = ResponseBody(response.body!!)
            // Trailers are always empty in this stub, unlike OkHttp, whose Response.trailers()
            // reads the trailers sent after the body.
            result.trailers = Trailers.EMPTY
            result.sentRequestAtMillis = response.sentRequestAtMillis
            result.receivedResponseAtMillis = response.receivedResponseAtMillis
            continuation.resume(result)
        }
    })
}

/** okhttp3.Response.isSuccessful: a code in 200..299. */
val HttpResponse.isSuccessful: Boolean get() = code in 200..299
