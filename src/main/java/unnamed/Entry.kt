package unnamed

import java.time.OffsetDateTime

/**
 * An entry of a feed. read and bookmarked changes made here stay unsynced (readSynced,
 * bookmarkedSynced false) until the account's server has them.
 */
data class Entry(
    @JvmField val contentType: String?,
    @JvmField val contentSrc: String?,
    @JvmField val contentText: String?,
    @JvmField val summary: String?,
    @JvmField val id: String,
    @JvmField val feedId: String,
    @JvmField val title: String?,
    @JvmField val published: OffsetDateTime,
    @JvmField val updated: OffsetDateTime,
    @JvmField val authorName: String?,
    @JvmField val read: Boolean,
    @JvmField val readSynced: Boolean,
    @JvmField val bookmarked: Boolean,
    @JvmField val bookmarkedSynced: Boolean,
    @JvmField val commentsUrl: String?,
    @JvmField val openGraphImageChecked: Boolean,
    @JvmField val openGraphImageUrl: String?,
    @JvmField val openGraphImageWidth: Int,
    @JvmField val openGraphImageHeight: Int,
)

data class EntryWithLinks(@JvmField val entry: Entry, @JvmField val links: List<Link>)

data class LogEntry(@JvmField val level: String, @JvmField val tag: String, @JvmField val message: String)

/** A file an enclosure was downloaded to. */
data class DownloadedEnclosure(@JvmField val localUri: String?, @JvmField val mimeType: String?)
