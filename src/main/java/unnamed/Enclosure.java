package unnamed;

import java.net.URL;

/**
 * A media file attached to an RSS item.
 */
public final class Enclosure {
    public URL url;
    public long length;
    public String type;
}
