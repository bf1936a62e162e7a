package unnamed;

/** The value of a step that gives nothing back. */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
