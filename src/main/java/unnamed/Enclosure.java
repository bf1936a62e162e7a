package unnamed;

import java.net.URL;

/**
 * A media file attached to an RSS item; read back from an entry's links, mimeType is the link's
 * type and extra marks a link that leads outside the app (ExternalLinkExtra).
 */
public final class Enclosure {
    public URL url;
    public long length;
    public String type;
    public String mimeType;
    public Object extra;
}
