package unnamed;

/** The argument of a feed list action (FeedListAction): an entry id or a settings key. */
public final class SyncArguments {
    public String value;
}
