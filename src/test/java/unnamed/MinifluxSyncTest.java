/*
 * Runs MinifluxSyncHelper's sync against a MinifluxServer test server and a local Databases
 * instance, then checks both sides. Two helpers share the work. network holds an OkHttpClient and
 * the API base URL; sync holds a MinifluxLocalRepository and, through payload, the network helper,
 * which it uses to reach the server. run blocks on a coroutine so that suspend methods can be
 * called from Java. The last test uses the sync helper as a constructor factory for several kinds
 * of type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;
import java.lang.reflect.Type;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinifluxSyncTest {
    /**
     * Entry times are offsets from this instant, so their order is fixed.
     */
    final Instant start = Instant.parse("2024-05-01T10:00:00Z");
    final MinifluxServer server;
    final Databases db = Databases.get(RuntimeEnvironment.getApplication());
    final MinifluxSyncHelper network = new MinifluxSyncHelper(0);
    final MinifluxSyncHelper sync = new MinifluxSyncHelper(0);
    /**
     * The entries cover: unread on feed 1, starred and read on feed 1, unread on feed 2, and read
     * but not starred on feed 2. newest keeps the last of the entries added later.
     */
    MinifluxServer.StoredEntry unread, starred, other, readOnly, newest;

    public MinifluxSyncTest() throws Exception {
        server = new MinifluxServer();
        server.addFeed("One", "https://one.example/feed", "https://one.example/");
        server.addFeed("Two", "https://two.example/feed", "https://two.example/");
        unread = server.addEntry(1, "Unread", "https://one.example/1", start);
        // The enclosure is given as URL, MIME type and length.
        unread.enclosures.add(new Object[] {"https://one.example/1.mp3", "audio/mpeg", 1234L});
        starred = server.addEntry(1, "Starred", "https://one.example/2", start.plusSeconds(60));
        starred.starred = true;
        starred.status = "read";
        other = server.addEntry(2, "Other", "https://two.example/1", start.plusSeconds(120));
        readOnly = server.addEntry(2, "Read, not starred", "https://two.example/2", start.plusSeconds(180));
        readOnly.status = "read";
        // The server URL is stored as a setting, so the network base URL below is taken from the
        // current account.
        db.settings.put("server_url", server.url());
        // The account's server URL points the client at the server, plus v1
        network.target = new OkHttpClient();
        // A v1 path segment is appended to the account's server URL, so every request goes under
        // /v1.
        network.payload = HttpUrl.get(db.settings.currentAccount().serverUrl).newBuilder().addPathSegment("v1").build();
        sync.target = new MinifluxLocalRepository(db);
        sync.payload = network;
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * From Java, runBlocking's block is a two-argument function whose second argument is the
     * continuation. That continuation is passed to call, so call can invoke a suspend method
     * directly. The scope is not used.
     */
    static Object run(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<Object>) c));
    }

    Entry local(long id) {
        return db.entries.selectById(String.valueOf(id));
    }

    int logRows(String message) {
        // Counts the rows the sync logged under its tag whose message matches the LIKE pattern.
        // None of the patterns used here contain wildcards.
        return db.query("SELECT COUNT(*) FROM log WHERE tag = 'miniflux_sync' AND message LIKE ?", new Object[] {message}, c -> c.getInt(0)).get(0);
    }

    @Test
    public void fullThenIncrementalSync() throws Exception {
        // true requests a full sync.
        run(c -> sync.syncChangedEntries(true, c));
        assertEquals("Starred", local(starred.id).title);
        assertTrue(local(starred.id).bookmarked && local(starred.id).read);
        assertFalse(local(unread.id).read);
        assertNotNull(local(other.id));
        // The read entry that is not starred is expected to be absent locally, while the read and
        // starred one is kept.
        assertNull(local(readOnly.id));
        assertEquals(2, db.entries.getEnclosures(String.valueOf(unread.id)).size());
        // This lastSync becomes the cursor for the incremental sync further down.
        String lastSync = db.settings.select().lastSync;
        assertTrue(Instant.parse(lastSync).isAfter(start));

        // One read and one bookmark change made here; 150 entries change on the server in one second later on
        db.entries.markAsRead(String.valueOf(unread.id), true);
        db.entries.markAsBookmarked(String.valueOf(other.id), true);
        // Moving the server clock an hour ahead dates every new entry after the first lastSync,
        // and all 150 share a single timestamp.
        Instant later = Instant.now().plus(Duration.ofHours(1));
        server.clock = Clock.fixed(later, ZoneOffset.UTC);
        for (int i = 0; i < 150; i++) {
            newest = server.addEntry(2, "New " + i, "https://two.example/n" + i, later.plusSeconds(60));
        }
        // The incremental sync pushes the two local changes, and those updated entries come back
        // among the changed entries it pulls in pages of 100: 152 changes give 100 and then 52.
        run(c -> sync.syncChangedEntries(false, c));
        assertEquals("read", server.entries.get(unread.id).status);
        assertTrue(server.entries.get(other.id).starred);
        assertTrue(local(unread.id).readSynced && local(other.id).bookmarkedSynced);
        // Pages of 100 after the cursor: the 2 pushed changes and 98 new ones, then the last 52
        assertEquals("New 149", local(newest.id).title);
        // lastSync becomes the newest change time reported by the server, in the
        // MinifluxServer.TIME format, not a time from the local clock.
        assertEquals(MinifluxServer.TIME.format(later.plusSeconds(60)), db.settings.select().lastSync);
        assertEquals(1, logRows("Got 100 changed entries"));
        assertEquals(1, logRows("Got 52 changed entries"));
        // The logged cursor is the previous lastSync, printed as an OffsetDateTime.
        assertEquals(1, logRows("changedAfter = " + OffsetDateTime.parse(lastSync)));
    }

    @Test
    public void changesTheServerRefusesStayUnsynced() throws Exception {
        run(c -> sync.syncChangedEntries(true, c));
        // Three local changes on two entries. The server then drops unread, so the bookmark on it
        // cannot be pushed.
        db.entries.markAsRead(String.valueOf(other.id), true);
        db.entries.markAsBookmarked(String.valueOf(unread.id), true);
        db.entries.markAsBookmarked(String.valueOf(other.id), true);
        server.entries.remove(unread.id);
        // Every request answered 404: nothing is marked synced, and the failed pull fails the sync
        network.payload = HttpUrl.get(server.url()).newBuilder().addPathSegment("v2").build();
        // The failed pull is expected to end the sync with a NullPointerException.
        assertThrows(NullPointerException.class, () -> run(c -> sync.syncChangedEntries(false, c)));
        assertFalse(local(other.id).readSynced || local(other.id).bookmarkedSynced);
        network.payload = HttpUrl.get(server.url()).newBuilder().addPathSegment("v1").build();
        // With v1 back in place, the next sync sends the read and bookmark changes of other that
        // were refused before.
        run(c -> sync.syncChangedEntries(false, c));
        assertEquals("read", server.entries.get(other.id).status);
        assertTrue(server.entries.get(other.id).starred);
        assertTrue(local(other.id).readSynced && local(other.id).bookmarkedSynced);
        // The bookmark of the entry the server no longer has goes again next time
        assertFalse(local(unread.id).bookmarkedSynced);
    }

    @Test
    public void refreshesFeedsFromServer() throws Exception {
        MinifluxLocalRepository store = (MinifluxLocalRepository) sync.target;
        // Feed 1 starts with a stale title, an alternate link the server does not list, and a self
        // link. Feed 99 does not exist on the server.
        store.insertFeed(new Feed("1", "Old title", true, "spam", null), List.of(
                new Link(null, "1", null, "https://gone.example/", AlternateRel.INSTANCE, "text/html", null, null, null, null, null),
                new Link(null, "1", null, "https://one.example/feed", SelfRel.INSTANCE, null, null, null, null, null, null)));
        store.insertFeed(new Feed("99", "Removed", false, "", null), List.of());
        // The method reference fits run's function from a continuation to a result.
        run(sync::refreshFeedsFromServer);
        List<Feed> feeds = store.selectFeeds();
        // Feed 99 is removed and feed 2 is added, so 2 feeds remain.
        assertEquals(2, feeds.size());
        Feed one = feeds.stream().filter(f -> f.id.equals("1")).findFirst().get();
        // The title comes from the server, while the other local fields of feed 1 are kept.
        assertEquals(new Feed("1", "One", true, "spam", null), one);
        List<Link> links = store.selectLinks(one);
        // The links are replaced by the server's: the stale alternate link is gone.
        assertEquals(2, links.size());
        assertTrue(links.stream().anyMatch(l -> l.href.equals("https://one.example/") && l.rel == AlternateRel.INSTANCE));
        assertFalse(links.stream().anyMatch(l -> l.href.equals("https://gone.example/")));
        List<Link> two = store.selectLinks(feeds.stream().filter(f -> f.id.equals("2")).findFirst().get());
        // Feed 2 gets its self link first, then a text/html alternate.
        assertEquals("https://two.example/feed", two.get(0).href);
        assertEquals(SelfRel.INSTANCE, two.get(0).rel);
        assertEquals("text/html", two.get(1).type);
    }

    @Test
    public void failedRequestsAreLoggedAndAnswerNull() throws Exception {
        // 404L is an id the server lacks, placed between two ids that it has.
        ArrayList<Long> ids = new ArrayList<>(List.of(unread.id, 404L, other.id));
        // The first failure stops the loop: the ids before it are sent, those after are not
        assertNull(run(c -> network.toggleBookmarks(ids, true, c)));
        assertTrue(server.entries.get(unread.id).starred);
        assertFalse(server.entries.get(other.id).starred);
    }

    enum Color { RED }

    static class NoDefault {
        final int size;

        NoDefault(int size) {
            this.size = size;
        }
    }

    /**
     * These fields are read by reflection only, for their generic types EnumSet<Color> and
     * Map<String, Integer>.
     */
    EnumSet<Color> colors;
    Map<String, Integer> byName;

    /**
     * With unsafe set to true, a class without a no-argument constructor is still built, with its
     * fields at default values: size is 0.
     */
    Object construct(Type type, boolean unsafe) {
        return sync.getConstructor(new TypeToken(type), unsafe).construct();
    }

    String failure(Type type) {
        return assertThrows(JsonIOException.class, () -> construct(type, false)).getMessage();
    }

    @Test
    public void getConstructorPicksAConstructorPerType() throws Exception {
        // Color has an entry in the target map, and getConstructor is expected to return null for
        // it.
        sync.target = Map.of(Color.class, new Object());
        sync.payload = List.of();
        assertNull(sync.getConstructor(new TypeToken(Color.class), false));
        // The EnumSet element type comes from the field's generic type.
        assertEquals(EnumSet.noneOf(Color.class), construct(getClass().getDeclaredField("colors").getGenericType(), false));
        assertSame(ArrayList.class, construct(ArrayList.class, false).getClass());
        // The Collection interface gets an ArrayList, and a String-keyed map gets Gson's
        // LinkedTreeMap.
        assertSame(ArrayList.class, construct(Collection.class, false).getClass());
        assertSame(LinkedTreeMap.class, construct(getClass().getDeclaredField("byName").getGenericType(), false).getClass());
        // An interface, and a class with no usable constructor when unsafe is false, both fail
        // with JsonIOException. The message prefix is checked.
        assertTrue(failure(Runnable.class).startsWith("Interfaces can't be instantiated!"));
        assertTrue(failure(NoDefault.class).startsWith("Unable to create instance of class"));
        assertEquals(0, ((NoDefault) construct(NoDefault.class, true)).size);
    }
}
