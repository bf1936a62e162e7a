package unnamed;

/** The call waiting for the Activity's next launcher result, if any. */
public final class PendingResult {
    public SuspendedCall continuation;
}
