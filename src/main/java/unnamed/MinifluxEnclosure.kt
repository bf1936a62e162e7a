package unnamed

// An enclosure of a Miniflux entry.
data class MinifluxEnclosure(
    val id: Long,
    val userId: Long,
    val entryId: Long,
    val url: String,
    val mimeType: String,
    val size: Long,
)
