/*
 * Reads and writes the feed table and replaces a feed's category rows, turning cursor rows into
 * Feed and Link objects. Queries go through db.query with a row mapper from the companion, and
 * writes go through db.exec with arguments bound in column order.
 */
package unnamed

import android.database.Cursor
import unnamed.Databases.Companion.flag
import unnamed.Databases.Companion.long
import unnamed.Databases.Companion.str

/** The feed table and each feed's categories. */
class FeedQueries(private val db: Databases) {
    /**
     * Ordering by title and then id keeps feeds with equal titles in the same order between loads.
     */
    fun selectAll() = QueryList(db.query("SELECT * FROM feed ORDER BY title, id") { toFeed(it) })

    fun all() = selectAll()

    /**
     * firstOrNull turns an empty result into null instead of throwing.
     */
    fun selectById(id: String): Feed? = db.query("SELECT * FROM feed WHERE id = ?", id) { toFeed(it) }.firstOrNull()

    fun upsert(feed: Feed) {
        // On a uniqueness conflict, SQLite's OR REPLACE deletes the old row and inserts this one,
        // so each listed column takes its value from feed.
        db.exec(
            "INSERT OR REPLACE INTO feed (id, title, ext_open_entries_in_browser, ext_blocked_words, ext_show_preview_images) VALUES (?, ?, ?, ?, ?)",
            feed.id, feed.title, feed.extOpenEntriesInBrowser, feed.extBlockedWords, feed.extShowPreviewImages,
        )
    }

    fun save(feed: Feed) = upsert(feed)

    /**
     * The delete and the inserts share one transaction, so a failure part way rolls back to the
     * old categories. An empty list leaves the feed with none.
     */
    fun replaceForFeed(feedId: String, categories: List<Category>) = db.transaction {
        db.exec("DELETE FROM category WHERE feed_id = ?", feedId)
        for (c in categories) db.exec("INSERT INTO category (feed_id, domain, text) VALUES (?, ?, ?)", feedId, c.domain, c.text)
    }

    companion object {
        /**
         * A NULL in id, title or blocked words throws at !!. A NULL preview column stays null,
         * meaning the app's settings decide.
         */
        fun toFeed(c: Cursor) = Feed(
            c.str("id")!!, c.str("title")!!, c.flag("ext_open_entries_in_browser"), c.str("ext_blocked_words")!!,
            if (c.isNull(c.getColumnIndexOrThrow("ext_show_preview_images"))) null else c.flag("ext_show_preview_images"),
        )

        fun toLink(c: Cursor) = Link(
            c.long("id"), c.str("feed_id"), c.str("entry_id"), c.str("href")!!, LinkRel.of(c.str("rel")), c.str("type"),
            c.str("hreflang"), c.str("title"), c.nullable("length") { c.long(it) }, c.nullable("ext_enclosure_download_progress") { c.getDouble(c.getColumnIndexOrThrow(it)) },
            c.str("ext_cache_uri"),
        )

        /**
         * Checks for NULL before reading, so a NULL column gives null instead of whatever the
         * getter returns.
         */
        private fun <T> Cursor.nullable(column: String, read: (String) -> T): T? =
            if (isNull(getColumnIndexOrThrow(column))) null else read(column)
    }
}
