/*
 * Reads and writes the entry and link tables through Databases, turning each cursor row into an
 * Entry, Link, Enclosure, list row or FeedEntry with a mapper passed to db.query. The companion's
 * toEntry is the shared Entry mapper, also used by selectById. The read and bookmark writes clear
 * the matching _synced column. replaceFor swaps a feed's entries inside one transaction, while
 * links are stored on their own through insertLink and insertFor.
 */
package unnamed

import android.database.Cursor
import unnamed.Databases.Companion.date
import unnamed.Databases.Companion.flag
import unnamed.Databases.Companion.long
import unnamed.Databases.Companion.str

/** The entry and link tables. */
class DbQueries(private val db: Databases) {
    /**
     * Null when no entry row has this id; only the first mapped row is kept.
     */
    fun selectById(entryId: String): Entry? = db.query("SELECT * FROM entry WHERE id = ?", entryId) { toEntry(it) }.firstOrNull()

    fun selectByEntryId(entryId: String) = QueryList(db.query("SELECT * FROM link WHERE entry_id = ? ORDER BY id", entryId) { FeedQueries.toLink(it) })

    /** The entry's links as enclosures; every link but an enclosure leads outside the app (ExternalLinkExtra). */
    fun getEnclosures(entryId: String) = QueryList(selectByEntryId(entryId).map { link ->
        link as Link
        Enclosure().apply {
            // java.net.URL throws MalformedURLException for an href it cannot parse, so one bad
            // link fails the whole list.
            url = java.net.URL(link.href)
            length = link.length ?: 0
            type = link.type
            mimeType = link.type
            extra = if (link.rel == EnclosureRel) null else ExternalLinkExtra.INSTANCE
        }
    })

    /** The entries list: newest first, with their feed's title and settings, less those whose title holds one of their feed's blocked words; feedId null lists all feeds. */
    fun selectAdapterRows(feedId: String?): List<EntriesAdapterRow> = db.query(
        "SELECT e.*, f.title AS feed_title, f.ext_show_preview_images, f.ext_open_entries_in_browser, f.ext_blocked_words FROM entry e JOIN feed f ON f.id = e.feed_id" +
            (if (feedId == null) "" else " WHERE e.feed_id = ?"),
        *listOfNotNull(feedId).toTypedArray(),
    ) { c ->
        EntriesAdapterRow().apply {
            // The takeIf below drops this row when its title holds a blocked word. For example,
            // "sale,,ad" splits into "sale", "" and "ad", and the empty piece is skipped. Matching
            // is a case-insensitive substring test, so "Big SALE" and "Download now" (which holds
            // "ad") are both dropped. Words are not trimmed, so " ad" keeps its space. Rows arrive
            // unsorted from SQL and are sorted newest first in memory.
            id = c.str("id")
            this.feedId = c.str("feed_id")
            extBookmarked = c.flag("bookmarked")
            extShowPreviewImages = c.long("ext_show_preview_images") != 0L
            extOpenGraphImageUrl = c.str("og_image_url") ?: ""
            extOpenGraphImageWidth = c.long("og_image_width").toInt()
            extOpenGraphImageHeight = c.long("og_image_height").toInt()
            title = c.str("title") ?: ""
            feedTitle = c.str("feed_title")
            published = c.date("published")
            // Falls back to content_text, then to an empty string, when the entry has no summary.
            summary = c.str("summary") ?: c.str("content_text") ?: ""
            extSummaryHtml = c.str("content_type") == "html"
            extOpenEntriesInBrowser = c.flag("ext_open_entries_in_browser")
        }.takeIf { row -> c.str("ext_blocked_words")!!.split(',').none { it.isNotEmpty() && row.title.contains(it, ignoreCase = true) } }
    }.filterNotNull().sortedByDescending { it.published.toInstant() }

    /** The feed's own URL (its self link) with its site link, for each self link the feed has. */
    fun byFeed(feedId: String): List<FeedEntry> = db.query(
        "SELECT f.id, f.title, s.href, (SELECT a.href FROM link a WHERE a.feed_id = f.id AND a.rel = 'alternate' ORDER BY a.id LIMIT 1) " +
            "FROM feed f JOIN link s ON s.feed_id = f.id AND s.rel = 'self' WHERE f.id = ? ORDER BY s.id",
        feedId,
    ) { FeedEntry(it.getString(0), it.getString(1), it.getString(2), it.getString(3)) }

    /** A read change stays unsynced until the account's server has it. */
    fun markAsRead(entryId: String, read: Boolean) {
        // The read != ? guard leaves the row alone when read already has that value, so
        // read_synced is cleared only by a real change; an unknown id updates nothing.
        db.exec("UPDATE entry SET read = ?, read_synced = 0 WHERE id = ? AND read != ?", read, entryId, read)
    }

    fun markAsBookmarked(entryId: String, bookmarked: Boolean) {
        // As in markAsRead, bookmarked_synced drops to 0 only when the flag actually flips.
        db.exec("UPDATE entry SET bookmarked = ?, bookmarked_synced = 0 WHERE id = ? AND bookmarked != ?", bookmarked, entryId, bookmarked)
    }

    fun insert(entry: Entry) {
        val e = entry
        // With INSERT OR REPLACE, a row that clashes with an existing one on a unique key replaces
        // it instead of failing; only the entry is stored, not its links.
        db.exec(
            "INSERT OR REPLACE INTO entry (content_type, content_src, content_text, summary, id, feed_id, title, published, updated, author_name, " +
                "read, read_synced, bookmarked, bookmarked_synced, comments_url, og_image_checked, og_image_url, og_image_width, og_image_height) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            e.contentType, e.contentSrc, e.contentText, e.summary, e.id, e.feedId, e.title, e.published, e.updated, e.authorName,
            e.read, e.readSynced, e.bookmarked, e.bookmarkedSynced, e.commentsUrl, e.openGraphImageChecked, e.openGraphImageUrl,
            e.openGraphImageWidth, e.openGraphImageHeight,
        )
    }

    /** Stores link as a link of the entry (entryId) or else of the feed (feedId). */
    fun insertLink(link: Link, feedId: String?, entryId: String?) {
        db.exec(
            "INSERT INTO link (feed_id, entry_id, href, rel, type, hreflang, title, length, ext_enclosure_download_progress, ext_cache_uri) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            feedId, entryId, link.href, link.rel.value, link.type, link.hreflang, link.title, link.length,
            link.extEnclosureDownloadProgress, link.extCacheUri,
        )
    }

    /** Replaces the feed's entries (and their links) with entries. */
    fun replaceFor(feedId: String, entries: List<Entry>) = db.transaction {
        // Links go first because this subquery finds them through the feed's entry rows; deleting
        // the entries first would leave those links behind.
        db.exec("DELETE FROM link WHERE entry_id IN (SELECT id FROM entry WHERE feed_id = ?)", feedId)
        db.exec("DELETE FROM entry WHERE feed_id = ?", feedId)
        // Only the entries are inserted here; their links are added separately, for example
        // through insertFor.
        entries.forEach { insert(it) }
    }

    fun insertFor(entryId: String, links: List<Link>) = links.forEach { insertLink(it, null, entryId) }

    companion object {
        /**
         * id and feed_id must be non-null in the row, or the !! throws; the image sizes are read
         * as long and narrowed to Int.
         */
        fun toEntry(c: Cursor) = Entry(
            c.str("content_type"), c.str("content_src"), c.str("content_text"), c.str("summary"), c.str("id")!!, c.str("feed_id")!!,
            c.str("title"), c.date("published"), c.date("updated"), c.str("author_name"), c.flag("read"), c.flag("read_synced"),
            c.flag("bookmarked"), c.flag("bookmarked_synced"), c.str("comments_url"), c.flag("og_image_checked"), c.str("og_image_url"),
            c.long("og_image_width").toInt(), c.long("og_image_height").toInt(),
        )
    }
}
