// Stand-in for okhttp3.Response.Builder: the fields a response is copied into.
package unnamed;

import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.internal.connection.Exchange;

/**
 * Code starts at 0 here, unlike OkHttp's -1, and kind is ignored.
 */
public final class ResponseBuilder {
    public Request request;
    public Protocol protocol;
    public int code;
    public String message;
    public Handshake handshake;
    public okhttp3.Headers.Builder headers;
    public ResponseBody body;
    public ResponseSource source;
    public HttpResponse networkResponse;
    public HttpResponse cacheResponse;
    public HttpResponse priorResponse;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public Exchange exchange;
    public Trailers trailers;

    public ResponseBuilder(int kind) {
    }
}
