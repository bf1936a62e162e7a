package unnamed

/**
 * The local side of a sync: feeds with their links and categories, entries with their links, and
 * the read and bookmark changes not yet on the server.
 */
open class FeedStore(@JvmField val db: Databases) {
    @JvmField val feeds = db.feeds
    @JvmField val categories = db.feeds
    @JvmField val settings = db.settings

    fun transaction(block: () -> Unit) = db.transaction(block)

    fun selectFeeds(): List<Feed> = db.feeds.selectAll().map { it as Feed }

    fun insertFeed(feed: Feed, links: List<Link>) = db.transaction {
        db.feeds.upsert(feed)
        links.forEach { db.entries.insertLink(it, feed.id, null) }
    }

    /** Takes the server's title and keeps the local feed's own settings. */
    fun updateFeed(feed: Feed, localFeed: Feed) = db.feeds.upsert(Feed.copy(localFeed, feed.title, null, null, null, 29))

    /** Deletes the feeds with their links, categories, entries and the entries' links. */
    fun deleteFeeds(ids: List<Long>) = db.transaction {
        for (id in ids.map { it.toString() }) {
            db.exec("DELETE FROM link WHERE feed_id = ? OR entry_id IN (SELECT id FROM entry WHERE feed_id = ?)", id, id)
            db.exec("DELETE FROM entry WHERE feed_id = ?", id)
            db.exec("DELETE FROM category WHERE feed_id = ?", id)
            db.exec("DELETE FROM feed WHERE id = ?", id)
        }
    }

    fun selectLinks(feed: Feed): List<Link> = db.query("SELECT * FROM link WHERE feed_id = ? ORDER BY id", feed.id) { FeedQueries.toLink(it) }

    /** Writes link over its stored match, or adds it to the feed when there is none. */
    fun upsertLink(storedLink: Link?, feed: Feed, link: Link) {
        if (storedLink?.id == null) {
            db.entries.insertLink(link, feed.id, null)
        } else {
            db.exec("UPDATE link SET href = ?, rel = ?, type = ? WHERE id = ?", link.href, link.rel.value, link.type, storedLink.id)
        }
    }

    fun deleteLinks(links: List<Link>) = links.forEach { db.exec("DELETE FROM link WHERE id = ?", it.id) }

    /** Stores each entry and replaces its links. */
    fun insertEntries(entries: List<EntryWithLinks>) = db.transaction {
        for (e in entries) {
            db.entries.insert(e.entry)
            db.exec("DELETE FROM link WHERE entry_id = ?", e.entry.id)
            db.entries.insertFor(e.entry.id, e.links)
        }
    }

    fun selectUnsyncedReadStates() = db.query("SELECT * FROM entry WHERE read_synced = 0") { DbQueries.toEntry(it) }

    fun markReadStatesSynced(entries: List<Entry>) = entries.forEach { db.exec("UPDATE entry SET read_synced = 1 WHERE id = ?", it.id) }

    fun selectUnsyncedBookmarks() = db.query("SELECT * FROM entry WHERE bookmarked_synced = 0") { DbQueries.toEntry(it) }

    fun markBookmarksSynced(entries: List<Entry>) = entries.forEach { db.exec("UPDATE entry SET bookmarked_synced = 1 WHERE id = ?", it.id) }
}
