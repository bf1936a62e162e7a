package unnamed

/**
 * A link of a feed (feedId set) or of an entry (entryId set); length is the enclosure's size in
 * bytes, extCacheUri the downloaded copy of an enclosure.
 */
data class Link(
    @JvmField val id: Long?,
    @JvmField val feedId: String?,
    @JvmField val entryId: String?,
    @JvmField val href: String,
    @JvmField val rel: LinkRel,
    @JvmField val type: String?,
    @JvmField val hreflang: String?,
    @JvmField val title: String?,
    @JvmField val length: Long?,
    @JvmField val extEnclosureDownloadProgress: Double?,
    @JvmField val extCacheUri: String?,
) {
    val url: String get() = href
}

/** A link relation as written in a feed's rel attribute. */
sealed class LinkRel(@JvmField val value: String) {
    override fun toString() = value

    companion object {
        @JvmStatic
        fun of(value: String?): LinkRel = when (value) {
            null, "", "alternate" -> AlternateRel
            "enclosure" -> EnclosureRel
            "self" -> SelfRel
            else -> OtherRel(value)
        }
    }
}

object AlternateRel : LinkRel("alternate")
object EnclosureRel : LinkRel("enclosure")
object SelfRel : LinkRel("self")
class OtherRel(value: String) : LinkRel(value) {
    override fun equals(other: Any?) = other is OtherRel && other.value == value
    override fun hashCode() = value.hashCode()
}

val AlternateLinkRel = AlternateRel
val EnclosureLinkRel = EnclosureRel
val SelfLinkRel = SelfRel
// A feed's own URL and its site's page, as the feed client names them
val FeedLinkRel = SelfRel
val SiteLinkRel = AlternateRel
