package unnamed;

/** Marks an entry's link that leads to a page outside the app (any relation but enclosure). */
public final class ExternalLinkExtra {
    public static final ExternalLinkExtra INSTANCE = new ExternalLinkExtra();

    private ExternalLinkExtra() {
    }
}
