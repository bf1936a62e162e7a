package unnamed;

import java.net.URL;

/**
 * The RSS channel an item came from.
 */
public final class Source {
    public URL url;
    public String title;
}
