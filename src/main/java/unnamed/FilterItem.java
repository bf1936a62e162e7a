package unnamed;

/** A filter row: filter is the feed id whose entries it lists. */
public final class FilterItem {
    public String filter;
}
