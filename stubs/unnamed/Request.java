// Stand-in for okhttp3.Request: the built request, with its url.
package unnamed;

public final class Request {
    public final y60 url;
    public final okhttp3.Request raw;

    public Request(okhttp3.Request raw) {
        this.raw = raw;
        this.url = new y60(raw.url());
    }
}
