// Stand-in for okhttp3.OkHttpClient (the HTTP client): a thin subclass.
package unnamed;

public class hl0 extends okhttp3.OkHttpClient {
}
