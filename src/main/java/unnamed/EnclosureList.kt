/*
 * Builds the enclosure rows with one query that joins each enclosure link to its entry, then sorts
 * them in memory by the entry's published time.
 */
package unnamed

import android.content.Context
import unnamed.Databases.Companion.date
import unnamed.Databases.Companion.str

/** The enclosures screen's rows: every enclosure link of an entry, newest entry first, titled "entry · date". */
object EnclosureList {
    @JvmStatic
    fun load(context: Context): List<EnclosureItem> {
        val database = Databases.get(context)
        return database.query(
            "SELECT l.*, e.title AS entry_title, e.published AS entry_published, e.feed_id AS entry_feed_id " +
                "FROM link l JOIN entry e ON e.id = l.entry_id WHERE l.rel = ? ORDER BY l.id",
            EnclosureRel.value,
        ) { c ->
            val link = FeedQueries.toLink(c)
            val published = c.date("entry_published")
            // The link's own title wins over the entry title; when both are null, listOfNotNull
            // drops the title and the row shows the date alone.
            val title = listOfNotNull(link.title ?: c.str("entry_title"), EnclosuresFragment.dateTimeFormatter.format(published))
            // sortedByDescending is stable, so links whose entries share a published instant keep
            // their link id order.
            published.toInstant() to EnclosureItem(c.str("entry_feed_id"), link, title.joinToString(" \u00b7 "), link.href)
        }.sortedByDescending { it.first }.map { it.second }
    }
}
