/*
 * Runs under Robolectric against the app's Databases instance and checks that what sync writes
 * through FeedStore (feeds, entries and their links) reads back the same through the query helpers
 * the screens use. It also covers local read and bookmark changes until they are marked synced,
 * server updates that keep local feed settings, and cascading feed deletion. Further tests cover
 * the sync log written through the connection, settings defaults and updates, and how Feed.copy's
 * mask picks the fields it keeps.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import androidx.sqlite.SQLiteStatement;
import org.robolectric.RuntimeEnvironment;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabasesTest {
    /**
     * One fixed instant for every entry's dates, so entries built twice compare equal.
     */
    static final OffsetDateTime T = OffsetDateTime.parse("2024-05-01T10:00:00Z");

    static Entry entry(String id, String feedId, boolean read) {
        // Summary and title derive from the id; for example, id "1" gives summary "s 1" and title
        // "t 1". Only the feed id and read flag vary between entries.
        return new Entry("html", "", "<p>c</p>", "s " + id, id, feedId, "t " + id, T, T, "a", read, true, false, true, null, false, "", 0, 0);
    }

    static Link link(String href, LinkRel rel, String type) {
        // Only href, rel, type and a length of 10 are set; every other field is null.
        return new Link(null, null, null, href, rel, type, null, null, 10L, null, null);
    }

    Databases db() {
        return Databases.get(RuntimeEnvironment.getApplication());
    }

    @Test
    public void syncStoresFeedsEntriesAndLinksThatScreensReadBack() {
        Databases db = db();
        FeedStore store = new FeedStore(db);
        Feed feed = new Feed("7", "Seven", false, "", null);
        List<Link> feedLinks = List.of(link("https://a/feed", SelfRel.INSTANCE, null), link("https://a/", AlternateRel.INSTANCE, "text/html"));
        // The self link is later exposed as the entry's link and the alternate link as its
        // alternateLink.
        store.insertFeed(feed, feedLinks);
        List<EntryWithLinks> entries = new ArrayList<>();
        entries.add(new EntryWithLinks(entry("1", "7", false), List.of(link("https://a/1", AlternateRel.INSTANCE, "text/html"), link("https://a/1.mp3", EnclosureRel.INSTANCE, "audio/mpeg"))));
        entries.add(new EntryWithLinks(entry("2", "7", true), List.of()));
        store.insertEntries(entries);

        // The entry read back equals a freshly built one, so every stored field round-trips
        // unchanged.
        assertEquals(entry("1", "7", false), db.entryQueries.selectById("1"));
        QueryList links = db.linkQueries.selectByEntryId("1");
        assertEquals(2, links.size());
        // The second link read back for entry 1 is the enclosure, and its length of 10 is kept.
        assertTrue(((Link) links.get(1)).rel instanceof EnclosureRel);
        assertEquals(Long.valueOf(10), ((Link) links.get(1)).length);
        assertEquals("https://a/feed", db.entries.byFeed("7").get(0).link);
        assertEquals("https://a/", db.entries.byFeed("7").get(0).alternateLink);
        assertEquals(feed, ((QueryListIterator) db.feedQueries.selectAll().listIterator(0)).next());

        // The rows of the entries list are equal and hash alike when read twice.
        List<EntriesAdapterRow> rows = db.entryQueries.selectAdapterRows("7");
        assertEquals(2, rows.size());
        assertEquals("Seven", rows.get(0).feedTitle);
        // With only feed 7 stored, a null feed id yields the same rows as feed 7.
        assertEquals(rows, db.entryQueries.selectAdapterRows(null));
        assertEquals(rows.get(0).hashCode(), db.entryQueries.selectAdapterRows(null).get(0).hashCode());
        // Rows for different entries must differ even though they share a feed and dates.
        assertNotEquals(rows.get(0), rows.get(1));

        // A local read change is unsynced until marked synced.
        db.entryRepository.markAsRead("1", true);
        // Only entry 1 has a local read change, so it alone is listed, already carrying the new
        // read flag.
        List<Entry> unsynced = store.selectUnsyncedReadStates();
        assertEquals(1, unsynced.size());
        assertTrue(unsynced.get(0).read);
        store.markReadStatesSynced(unsynced);
        assertTrue(store.selectUnsyncedReadStates().isEmpty());
        // Bookmarking through db.entries makes entry 2 the first unsynced bookmark.
        db.entries.markAsBookmarked("2", true);
        assertEquals("2", store.selectUnsyncedBookmarks().get(0).id);

        // A server update keeps the feed's local settings; stale links go, matched ones are updated.
        db.feeds.upsert(Feed.copy(feed, null, true, "x", null, 3));
        // The server's copy brings a new title; the stored feed's true and "x" survive, as the
        // next line checks.
        store.updateFeed(new Feed("7", "Renamed", false, "", null), store.selectFeeds().get(0));
        assertEquals(new Feed("7", "Renamed", true, "x", null), db.feeds.selectById("7"));
        List<Link> stored = store.selectLinks(feed);
        // The second stored link is deleted outright. The first is updated in place, and a null
        // existing link makes upsertLink insert a new row.
        store.deleteLinks(List.of(stored.get(1)));
        store.upsertLink(stored.get(0), feed, link("https://b/feed", SelfRel.INSTANCE, null));
        store.upsertLink(null, feed, link("https://b/", AlternateRel.INSTANCE, "text/html"));
        List<Link> after = store.selectLinks(feed);
        assertEquals(List.of("https://b/feed", "https://b/"), List.of(after.get(0).href, after.get(1).href));
        // The matched link keeps its row id, so it was updated rather than replaced.
        assertEquals(stored.get(0).id, after.get(0).id);

        // Deleting feed 7 by numeric id also removes its entries and those entries' links.
        store.deleteFeeds(List.of(7L));
        assertNull(db.feeds.selectById("7"));
        assertNull(db.entryQueries.selectById("1"));
        assertTrue(db.linkQueries.selectByEntryId("1").isEmpty());
    }

    @Test
    public void syncLogRowsAreWrittenThroughTheConnectionAndReadBack() {
        Databases db = db();
        MinifluxLocalRepository repository = new MinifluxLocalRepository(db);
        // Entries built with three fields store a null data column, which the query below filters
        // on.
        repository.log.insertLogEntry(new LogEntry("info", "miniflux_sync", "Syncing changed entries"));
        repository.log.insertLogEntry(new LogEntry("warn", "miniflux_sync", "Got 0 changed entries"));
        assertEquals(List.of("info miniflux_sync Syncing changed entries", "warn miniflux_sync Got 0 changed entries"),
                db.query("SELECT level, tag, message FROM log WHERE data IS NULL ORDER BY id", new Object[0],
                        c -> c.getString(0) + " " + c.getString(1) + " " + c.getString(2)));
        // A query statement steps through its rows, as BackgroundTask counts the entries.
        SQLiteStatement count = db.connection.prepare("SELECT COUNT(*) FROM log;");
        // COUNT(*) yields one row, so step succeeds once with the count 2 and then reports the
        // end.
        assertTrue(count.step());
        assertEquals(2L, count.getLong(0));
        assertFalse(count.step());
        count.close();
    }

    @Test
    public void settingsAndAccountHaveDefaultsAndKeepUpdates() {
        SettingsStore settings = db().settings;
        // Before any sync, the last sync time defaults to the epoch, the startup mode is null and
        // the account is local.
        assertEquals("1970-01-01T00:00:00Z", settings.select().lastSync);
        assertNull(settings.load().mode);
        assertEquals(AccountType.LOCAL, settings.currentAccount().type);
        settings.updateLastSync("2024-05-01T10:00:00Z");
        // Values stored under these keys come back in the Settings fields that load builds.
        settings.put("startup_sync_mode", StartupSyncMode.ALL_FEEDS);
        settings.put("sync_on_startup", true);
        assertEquals(new Settings("2024-05-01T10:00:00Z", true, StartupSyncMode.ALL_FEEDS, null), settings.load());
    }

    @Test
    public void feedCopyKeepsTheFieldsItsMaskNames() {
        Feed feed = new Feed("1", "Title", false, "a,b", null);
        assertEquals(new Feed("1", "Title", false, "c", null), Feed.copy(feed, null, null, "c", null, 23));
        assertEquals(new Feed("1", "Title", false, "a,b", true), Feed.copy(feed, null, null, null, true, 15));
        assertEquals(new Feed("1", "New", false, "a,b", null), Feed.copy(feed, "New", null, null, null, 29));
        assertEquals(new Feed("1", "Title", true, "", false), Feed.copy(feed, null, true, "", false, 3));
    }
}
