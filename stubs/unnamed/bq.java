// Stand-in for okhttp3.RequestBody.create(String, MediaType) under its short name (g).
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class bq {
    public static RequestBody g(String content, MediaType type) {
        return RequestBody.create(content, type);
    }
}
