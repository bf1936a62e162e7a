/*
 * A plain mutable holder for one Atom entry; feedId ties it to its feed.
 */
package unnamed;

import java.util.List;

public final class AtomEntry {
    public String id;
    public String feedId;
    public String title;
    public String published;
    public String updated;
    public String author;
    public Content content;
    public List<Link> links;
    public Summary summary;
}
