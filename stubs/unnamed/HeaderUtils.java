// Stand-in for okhttp3.Headers.newBuilder(): a builder holding a copy of the headers.
package unnamed;

public final class HeaderUtils {
    public static okhttp3.Headers.Builder toBuilder(okhttp3.Headers headers) {
        return headers.newBuilder();
    }
}
