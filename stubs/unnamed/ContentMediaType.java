// Stand-in for okhttp3.MediaType as a body's content type.
package unnamed;

import java.nio.charset.Charset;
import okhttp3.MediaType;

public final class ContentMediaType {
    public final MediaType type;

    public ContentMediaType(MediaType type) {
        this.type = type;
    }

    /** The charset parameter, or null when there is none or it isn't known. */
    public static Charset charsetOf(ContentMediaType contentType) {
        return contentType.type.charset(null);
    }
}
