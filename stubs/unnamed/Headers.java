// Stand-in for okhttp3.Headers: the response's headers.
package unnamed;

public final class Headers {
    public final okhttp3.Headers value;

    public Headers(okhttp3.Headers value) {
        this.value = value;
    }
}
