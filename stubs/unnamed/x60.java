// Stand-in for okhttp3.HttpUrl.Builder: a path segment (a), a query parameter (b), build (c), parse (e).
package unnamed;

import okhttp3.HttpUrl;

public final class x60 {
    public HttpUrl.Builder builder = new HttpUrl.Builder();

    public x60 a(String segment) {
        builder.addPathSegment(segment);
        return this;
    }

    public x60 b(String name, String value) {
        builder.addQueryParameter(name, value);
        return this;
    }

    public y60 c() {
        return new y60(builder.build());
    }

    /** Parses input, resolved against base when there is one; throws IllegalArgumentException when it isn't a URL. */
    public x60 e(y60 base, String input) {
        HttpUrl url = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        builder = url.newBuilder();
        return this;
    }
}
