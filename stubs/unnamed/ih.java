// Stand-in for okhttp3.Request.Builder: url in b, e() for GET, i(method, body), c() builds.
package unnamed;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public final class ih {
    public HttpUrl b;
    private String method = "GET";
    private RequestBody body;

    public ih(int kind) {
    }

    public ih e() {
        return i("GET", null);
    }

    public ih i(String method, RequestBody body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public Request c() {
        return new Request(new okhttp3.Request.Builder().url(b).method(method, body).build());
    }
}
