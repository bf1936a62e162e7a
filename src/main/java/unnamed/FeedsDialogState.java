package unnamed;

/** What the feeds screen shows over its list (ShowingFeedSettings: a feed's settings). */
public abstract class FeedsDialogState {
}
