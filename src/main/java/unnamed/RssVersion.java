package unnamed;

/**
 * The RSS versions the parser accepts.
 */
public enum RssVersion {
    RSS_2_0
}
