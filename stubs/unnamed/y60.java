// Stand-in for okhttp3.HttpUrl (a parsed URL): h is its text, f() its builder.
package unnamed;

import okhttp3.HttpUrl;

public final class y60 {
    public final HttpUrl url;
    public final String h;

    public y60(HttpUrl url) {
        this.url = url;
        this.h = url.toString();
    }

    public x60 f() {
        x60 builder = new x60();
        builder.builder = url.newBuilder();
        return builder;
    }

    @Override
    public String toString() {
        return h;
    }
}
