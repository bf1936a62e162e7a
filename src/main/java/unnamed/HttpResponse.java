/*
 * Mutable HTTP response record holding the request, protocol, status code and message, handshake,
 * headers, body, trailers and timings. It also links to related network, cache and prior
 * responses. newBuilder copies every field into a ResponseBuilder, close releases the body, and
 * toString prints protocol, code, message and request URL.
 */
package unnamed;

import java.io.Closeable;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.internal.connection.Exchange;

public final class HttpResponse implements Closeable {
  public Request request;
  public Protocol protocol;
  public String message;
  public int code;
  public Handshake handshake;
  public Headers headers;
  public ResponseBody body;
  public ResponseSource source;
  public HttpResponse networkResponse;
  public HttpResponse cacheResponse;
  public HttpResponse priorResponse;
  public long sentRequestAtMillis;
  public long receivedResponseAtMillis;
  public Exchange exchange;
  public Trailers trailers;
  public boolean exchangeFlag;

  public final ResponseBuilder newBuilder() {
    // The defaults (code -1, an EMPTY body and EMPTY trailers) are set first and then overwritten
    // from this response, so the returned builder reflects this response.
    var builder = new ResponseBuilder(0);
    builder.code = -1;
    builder.body = ResponseBody.EMPTY;
    builder.trailers = Trailers.EMPTY;
    builder.request = request;
    builder.protocol = protocol;
    builder.code = code;
    builder.message = message;
    builder.handshake = handshake;
    // Headers are handed over as a builder via HeaderUtils.toBuilder rather than as the Headers
    // object itself.
    builder.headers = HeaderUtils.toBuilder(headers);
    builder.body = body;
    builder.source = source;
    builder.networkResponse = networkResponse;
    builder.cacheResponse = cacheResponse;
    builder.priorResponse = priorResponse;
    builder.sentRequestAtMillis = sentRequestAtMillis;
    builder.receivedResponseAtMillis = receivedResponseAtMillis;
    builder.exchange = exchange;
    builder.trailers = trailers;
    return builder;
  }

  @Override
  public final void close() {
    // body is closed without a null check, so it must be set before close is called.
    body.close();
  }

  @Override
  public final String toString() {
    var output = new StringBuilder();
    output.append("Response{protocol=");
    output.append(protocol);
    output.append(", code=");
    output.append(code);
    output.append(", message=");
    output.append(message);
    output.append(", url=");
    output.append(request.url);
    output.append('}');
    return output.toString();
  }
}
