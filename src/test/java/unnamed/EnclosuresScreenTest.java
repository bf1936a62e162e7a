/*
 * Robolectric screen tests for the enclosure management screen opened from settings. A local HTTP
 * server supplies the audio bytes and holds its reply on a latch, so the test can see the row
 * while a download is in progress. A content provider registered under the media store authority
 * keeps downloaded files in the cache folder. The test then reads the link's cached URI back from
 * the database to confirm the download and deletion took effect. A second test checks the order of
 * rows by publish time.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ScreenTestSupport.*;

import android.content.*;
import android.database.*;
import android.net.*;
import android.os.*;
import android.provider.*;
import android.view.*;
import android.widget.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.time.format.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.vestifeed.R;
import org.vestifeed.navigation.Activity;

@RunWith(RobolectricTestRunner.class)
public class EnclosuresScreenTest {
    /** The device's media store, which Robolectric doesn't have: rows are files in the cache folder. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Each insert gets a new row id from System.nanoTime, which also names the cache file that
         * openFile and delete use.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, System.nanoTime()); }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 1; }
        /**
         * Answers 1 only when the cache file named by the row id existed and was removed.
         */
        @Override public int delete(Uri uri, String where, String[] args) { return file(uri).delete() ? 1 : 0; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Opens the cache file in the mode the caller asked for, so the app's download writes land
         * there.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * The last path segment is the row id appended on insert.
         */
        File file(Uri uri) { return new File(getContext().getCacheDir(), uri.getLastPathSegment()); }
    }

    static View row(EnclosuresFragment screen, int index) {
        // Reads the row view at the given position straight from the screen's list.
        return ((android.view.ViewGroup) screen.bindings.list).getChildAt(index);
    }

    /**
     * Returns the first non-null cached URI among entry e1's links, or null when none has been
     * downloaded.
     */
    static String cacheUri(Activity activity) {
        return Databases.get(activity).entryQueries.selectByEntryId("e1").stream()
                .map(link -> ((Link) link).extCacheUri).filter(uri -> uri != null).findFirst().orElse(null);
    }

    @Test
    public void theWindowHasNoActionBarAboveTheScreensToolbar() {
        // The activity window shows no action bar, leaving only the screen's own toolbar.
        assertNull(start().getActionBar());
    }

    @Test
    public void opensFromSettingsListsEnclosuresAndDownloadsAndDeletesThem() throws Exception {
        CountDownLatch served = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.mp3", exchange -> {
            try {
                // Holds the reply until the test has seen the in-progress row, for at most 5
                // seconds.
                served.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The declared length 3 matches the three bytes written.
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write(new byte[] {1, 2, 3});
            exchange.close();
        });
        server.start();
        try {
            Activity activity = start();
            // Registers the fake media store under MediaStore.AUTHORITY, so the app's media store
            // calls reach it.
            Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.mp3";
            EntryScreenTest.store(activity, "", null, List.of(EntryScreenTest.link(url, EnclosureRel.INSTANCE, "audio/mpeg")));
            SettingsFragment settings = SettingsScreenTest.openSettings(activity);
            settings.binding.manageEnclosures.performClick();
            idleUntil(() -> shown(activity) instanceof EnclosuresFragment);
            EnclosuresFragment screen = (EnclosuresFragment) shown(activity);
            idleUntil(() -> ((android.view.ViewGroup) screen.bindings.list).getChildCount() == 1);
            // A row reads as the entry title, a middle dot and the publish time in medium date and
            // short time style.
            String date = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).format(EntryScreenTest.PUBLISHED);
            assertEquals("Entry title \u00b7 " + date, ((TextView) row(screen, 0).findViewById(R.id.primaryText)).getText().toString());
            assertEquals(View.GONE, screen.bindings.progress.getVisibility());

            row(screen, 0).findViewById(R.id.download).performClick();
            // While the download runs the row offers neither button.
            idleUntil(() -> row(screen, 0).findViewById(R.id.download).getVisibility() == View.GONE);
            assertEquals(View.GONE, row(screen, 0).findViewById(R.id.delete).getVisibility());
            // Lets the server answer, so the download can finish.
            served.countDown();
            // Waits until the link has a cached URI and the row offers delete.
            idleUntil(() -> cacheUri(activity) != null && row(screen, 0).findViewById(R.id.delete).getVisibility() == View.VISIBLE);

            row(screen, 0).findViewById(R.id.delete).performClick();
            // Deleting clears the cached URI and brings the download button back.
            idleUntil(() -> cacheUri(activity) == null && row(screen, 0).findViewById(R.id.download).getVisibility() == View.VISIBLE);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void listsTheEnclosuresNewestEntryFirst() {
        Activity activity = start();
        Databases database = Databases.get(activity);
        database.feeds.upsert(new Feed("f1", "Feed One", false, "", null));
        // Publish times a few seconds apart around 08:00, stored out of order so the screen's
        // sorting is what is checked.
        String[][] entries = {{"m", "Morning tide", "2024-03-05T08:00:00Z"}, {"l", "Later tide", "2024-03-05T08:00:40Z"},
                {"e", "Earlier tide", "2024-03-05T07:59:59Z"}};
        for (String[] entry : entries) {
            java.time.OffsetDateTime published = java.time.OffsetDateTime.parse(entry[2]);
            database.entryQueries.insert(new Entry("html", null, null, "", entry[0], "f1", entry[1], published, published, null,
                    false, true, false, true, null, false, null, 0, 0));
            database.entryQueries.insertFor(entry[0], List.of(new Link(null, null, entry[0], "https://example.org/" + entry[0] + ".mp3",
                    EnclosureRel.INSTANCE, "audio/mpeg", null, null, null, null, null)));
        }
        SettingsScreenTest.openSettings(activity).binding.manageEnclosures.performClick();
        idleUntil(() -> shown(activity) instanceof EnclosuresFragment);
        EnclosuresFragment screen = (EnclosuresFragment) shown(activity);
        idleUntil(() -> ((android.view.ViewGroup) screen.bindings.list).getChildCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Keeps the title part before the " · " that separates it from the date.
            titles.add(((TextView) row(screen, i).findViewById(R.id.primaryText)).getText().toString().split(" \u00b7 ")[0]);
        }
        // Newest first: 08:00:40, then 08:00:00, then 07:59:59.
        assertEquals(List.of("Later tide", "Morning tide", "Earlier tide"), titles);
    }
}
