package unnamed

// One answer of GET entries: the total that matched and the entries sent.
data class MinifluxEntriesPage(
    val total: Long,
    val entries: List<MinifluxEntry>,
)
