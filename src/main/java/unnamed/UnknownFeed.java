package unnamed;

/**
 * Well-formed XML whose root is neither RSS nor Atom.
 */
public final class UnknownFeed extends ErrorResult {
    public static final UnknownFeed INSTANCE = new UnknownFeed();

    private UnknownFeed() {
    }
}
