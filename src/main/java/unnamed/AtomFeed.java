/*
 * A plain mutable holder for an Atom feed's title, links and entries.
 */
package unnamed;

import java.util.List;

public final class AtomFeed {
    public String title;
    public List<Link> links;
    public List<AtomEntry> entries;
}
