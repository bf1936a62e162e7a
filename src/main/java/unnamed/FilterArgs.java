package unnamed;

import java.io.Serializable;

/** The entries list's "filter" argument: value is the feed id, or null for all entries. */
public final class FilterArgs implements Serializable {
    public String value;
}
