// Stand-in for okhttp3.ResponseBody: HttpResponseBody over the body OkHttp received.
package unnamed;

import okio.BufferedSource;

/**
 * Hands each call on to the wrapped OkHttp body.
 */
public class ResponseBody extends HttpResponseBody {
    private final okhttp3.ResponseBody raw;

    public ResponseBody(okhttp3.ResponseBody raw) {
        this.raw = raw;
    }

    @Override
    public ContentMediaType contentType() {
        okhttp3.MediaType type = raw.contentType();
        return type == null ? null : new ContentMediaType(type);
    }

    @Override
    public long contentLength() {
        return raw.contentLength();
    }

    @Override
    public BufferedSource source() {
        return raw.source();
    }
}
