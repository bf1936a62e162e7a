package unnamed;

/** The argument of a feed list action (BackgroundTask2): an entry id or a settings key. */
public final class SyncArguments {
    public String value;
}
