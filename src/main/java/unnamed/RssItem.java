package unnamed;

import java.net.URL;
import java.util.Date;
import java.util.List;

/**
 * One RSS item; every field but categories may be null.
 */
public final class RssItem {
    public String title;
    public String link;
    public String description;
    public String author;
    public List<Category> categories;
    public URL comments;
    public Enclosure enclosure;
    public Guid guid;
    public Date pubDate;
    public Source source;
}
