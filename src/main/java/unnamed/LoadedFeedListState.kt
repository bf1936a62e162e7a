package unnamed

/** The feed list as shown: one item per feed. */
class LoadedFeedListState {
    @JvmField
    var feeds: List<FeedEntry> = emptyList()
}
