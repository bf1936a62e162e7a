// Stand-in for the JSON media type constant (okhttp3.MediaType "application/json").
package unnamed;

import okhttp3.MediaType;

public final class MediaTypes {
    public static final MediaType JSON = MediaType.get("application/json");
}
