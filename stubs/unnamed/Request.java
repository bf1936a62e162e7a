// Stand-in for okhttp3.Request: the built request, with its url.
package unnamed;

import okhttp3.HttpUrl;

public final class Request {
    public final HttpUrl url;
    public final okhttp3.Request raw;

    public Request(okhttp3.Request raw) {
        this.raw = raw;
        this.url = raw.url();
    }
}
