package unnamed

// An entry as the Miniflux server sends it; the dates are the server's RFC 3339 strings.
data class MinifluxEntry(
    val id: Long,
    val feedId: Long,
    val status: String,
    val title: String,
    val url: String,
    val commentsUrl: String,
    val publishedAt: String,
    val createdAt: String,
    val changedAt: String,
    val content: String,
    val author: String,
    val starred: Boolean,
    val enclosures: List<MinifluxEnclosure>?,
)
