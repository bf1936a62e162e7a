package unnamed

// A feed as the Miniflux server lists it.
data class RemoteFeed(
    val id: Long,
    val title: String,
    val feedUrl: String,
    val siteUrl: String,
)

// The sync side's name for the same record.
typealias MinifluxFeed = RemoteFeed
