package unnamed

/**
 * A feed and its per-feed settings: open entries in the browser, blocked words (comma separated),
 * show preview images (null follows the app setting).
 */
data class Feed(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val extOpenEntriesInBrowser: Boolean,
    @JvmField val extBlockedWords: String,
    @JvmField val extShowPreviewImages: Boolean?,
) {
    companion object {
        /**
         * A copy of feed; each set bit of mask keeps that field of feed (bit 0 id, 1 title,
         * 2 extOpenEntriesInBrowser, 3 extBlockedWords, 4 extShowPreviewImages), each clear bit
         * takes the value given.
         */
        @JvmStatic
        fun copy(feed: Feed, title: String?, openEntriesInBrowser: Boolean?, blockedWords: String?, showPreviewImages: Boolean?, mask: Int) = Feed(
            feed.id,
            if (mask and 2 != 0) feed.title else title!!,
            if (mask and 4 != 0) feed.extOpenEntriesInBrowser else openEntriesInBrowser!!,
            if (mask and 8 != 0) feed.extBlockedWords else blockedWords!!,
            if (mask and 16 != 0) feed.extShowPreviewImages else showPreviewImages,
        )
    }
}

/** A feed with its links and categories, as a feed source hands it over. */
data class FeedWithLinks(
    @JvmField val feed: Feed,
    @JvmField val links: List<Link>,
    @JvmField val categories: List<*>,
)

/** A feed as a list shows it: its own URL (the self link) and the site's alternate link. */
data class FeedEntry(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val link: String,
    @JvmField val alternateLink: String?,
)
