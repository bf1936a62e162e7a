// Stand-in for okhttp3.Response under its short name: HttpResponse, with r successful, f code, i body.
package unnamed

typealias jt0 = HttpResponse

val HttpResponse.r: Boolean get() = code in 200..299
val HttpResponse.f: Int get() = code
val HttpResponse.i: HttpResponseBody get() = body

/** The whole body as text (ResponseBody.string()). */
fun HttpResponseBody.f(): String = string()
