/*
 * Robolectric tests for the entry screen, which is opened by putting an entry id into its
 * arguments. They check what a stored entry shows: toolbar, title, date, numbered audio
 * enclosures, summary links, the open-link button and the comments item. They also check bookmark
 * toggling, the missing-entry dialog, content shown when there is no summary, and preview text in
 * the entry list. A final test runs against a Miniflux server and checks that bookmark changes
 * made on the screen reach it. The store and link helpers also build the data for the enclosures
 * tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ScreenTestSupport.*;

import android.app.*;
import android.os.*;
import android.text.*;
import android.text.style.*;
import android.view.*;
import android.widget.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.vestifeed.R;
import org.vestifeed.navigation.Activity;

@RunWith(RobolectricTestRunner.class)
public class EntryScreenTest {
    static final OffsetDateTime PUBLISHED = OffsetDateTime.parse("2024-03-05T10:00:00Z");

    /**
     * Stores feed f1 and entry e1 with the given summary and comments URL, then the links under
     * e1; the published time is PUBLISHED.
     */
    static void store(Activity activity, String summary, String commentsUrl, List<Link> links) {
        Databases database = Databases.get(activity);
        database.feeds.upsert(new Feed("f1", "Feed One", false, "", null));
        database.entryQueries.insert(new Entry("html", null, null, summary, "e1", "f1", "Entry title", PUBLISHED, PUBLISHED, null,
                false, true, false, true, commentsUrl, false, null, 0, 0));
        database.entryQueries.insertFor("e1", links);
    }

    static Link link(String href, LinkRel rel, String type) {
        // Every link built here belongs to entry e1.
        return new Link(null, null, "e1", href, rel, type, null, null, null, null, null);
    }

    static BookmarkedEntryFragment openEntry(Activity activity, String entryId) {
        Bundle arguments = new Bundle();
        arguments.putString("entryId", entryId);
        // The screen finds its entry through the "entryId" argument.
        return (BookmarkedEntryFragment) open(activity, BookmarkedEntryFragment.class, arguments);
    }

    static BookmarkedEntryFragment shownEntry(Activity activity) {
        BookmarkedEntryFragment screen = openEntry(activity, "e1");
        // The content container turns visible once the entry has loaded, so tests wait for it
        // before reading views.
        idleUntil(() -> screen.binding.contentContainer.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void showsTheEntryItsAudioEnclosuresNumberedFrom1AndFollowsTheBookmark() {
        Activity activity = start();
        List<Link> links = List.of(
                link("https://example.org/a.mp3", EnclosureRel.INSTANCE, "audio/mpeg"),
                link("https://example.org/v.mp4", EnclosureRel.INSTANCE, "video/mp4"),
                link("https://example.org/b.ogg", EnclosureRel.INSTANCE, "audio/ogg"),
                link("https://example.org/page", AlternateRel.INSTANCE, "text/html"));
        store(activity, "<p>Hello <a href=\"#top\">top</a> <a href=\"https://example.org/x\">x</a></p>",
                "https://example.org/comments", links);
        BookmarkedEntryFragment screen = shownEntry(activity);

        assertEquals("Feed One", screen.binding.toolbar.getTitle().toString());
        assertEquals("Entry title", screen.binding.title.getText().toString());
        assertEquals(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).format(PUBLISHED), screen.binding.date.getText().toString());
        List<String> enclosures = new ArrayList<>();
        for (int i = 0; i < screen.binding.enclosures.getChildCount(); i++) {
            enclosures.add(((TextView) screen.binding.enclosures.getChildAt(i).findViewById(R.id.primaryText)).getText().toString());
        }
        // Of the four links, only the two audio enclosures are listed, numbered from 1 in order;
        // the video and the alternate page are left out.
        assertEquals(List.of("Audio 1", "Audio 2"), enclosures);
        assertEquals(View.VISIBLE, screen.binding.fab.getVisibility());
        // The open-link button starts an activity whose data is the alternate link's URL.
        screen.binding.fab.performClick();
        assertEquals("https://example.org/page", shadowOf(activity).getNextStartedActivity().getData().toString());
        // The comments item shows because the entry has a comments URL.
        assertTrue(screen.binding.toolbar.getMenu().findItem(R.id.comments).isVisible());

        // "#" anchors lose their link; other links stay.
        Spanned summary = (Spanned) screen.binding.summaryView.getText();
        URLSpan[] spans = summary.getSpans(0, summary.length(), URLSpan.class);
        // Only the absolute link keeps its span; the "#top" anchor lost it.
        assertEquals(1, spans.length);
        assertEquals("https://example.org/x", spans[0].getURL());

        MenuItem bookmark = screen.binding.toolbar.getMenu().findItem(R.id.toggleBookmarked);
        assertEquals("Bookmark", bookmark.getTitle().toString());
        // Toggling flips the menu title and stores the entry as bookmarked.
        screen.binding.toolbar.getMenu().performIdentifierAction(R.id.toggleBookmarked, 0);
        assertEquals("Remove bookmark", bookmark.getTitle().toString());
        assertTrue(Databases.get(activity).entryQueries.selectById("e1").bookmarked);
    }

    @Test
    public void summaryBlankLinesAreCollapsedAndTrimmedAndCommentsNeedAUrl() {
        Activity activity = start();
        store(activity, "<br><br><br>a<br><br><br><br>b<br><br><br>", null, List.of());
        BookmarkedEntryFragment screen = shownEntry(activity);
        // Three leading breaks leave one newline, the four between a and b leave two, and three
        // trailing breaks leave one.
        assertEquals("\na\n\nb\n", screen.binding.summaryView.getText().toString());
        // Without a comments URL the item hides, and without an alternate link the button hides.
        assertFalse(screen.binding.toolbar.getMenu().findItem(R.id.comments).isVisible());
        assertEquals(View.GONE, screen.binding.fab.getVisibility());
    }

    @Test
    public void aMissingEntryShowsTheMessageAndGoesBack() {
        Activity activity = start();
        BookmarkedEntryFragment screen = openEntry(activity, "none");
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Entry not found", shadowOf(dialog).getMessage().toString());
        // The content never shows for an unknown id.
        assertEquals(View.GONE, screen.binding.contentContainer.getVisibility());
        dialog.dismiss();
        // Dismissing the dialog returns to the feeds list.
        idleUntil(() -> shown(activity) instanceof FeedsFragment);
    }

    @Test
    public void theOpenLinkButtonShowsAnImage() {
        Activity activity = start();
        store(activity, "", null, List.of(link("https://example.org/page", AlternateRel.INSTANCE, "text/html")));
        assertNotNull(shownEntry(activity).binding.fab.getDrawable());
    }

    @Test
    public void aSyncedEntryWithoutSummaryShowsItsContentOnTheScreenAndAsPreviewText() {
        Activity activity = start();
        Databases database = Databases.get(activity);
        database.feeds.upsert(new Feed("f1", "Feed One", false, "", null));
        // As Miniflux sync stores an entry: its body as HTML content, no summary.
        database.entryQueries.insert(new Entry("html", "", "<p>Synced <b>body</b></p>", null, "e1", "f1", "Entry title", PUBLISHED, PUBLISHED,
                null, false, true, false, true, null, false, null, 0, 0));
        // With a null summary, the HTML content is shown as plain text with its tags removed.
        assertEquals("Synced body", shownEntry(activity).binding.summaryView.getText().toString().trim());

        // Turns on preview text, so the entry list shows the same content under the title.
        database.settings.put("show_preview_text", "true");
        assertEquals(List.of("Entry title"), FeedRulesTest.listed(activity, "f1"));
        EntriesFragment list = (EntriesFragment) shown(activity);
        // Builds the first row directly from the list's adapter to read its preview view.
        TextView preview = list.adapter.getView(0, null, new ListView(activity)).findViewById(R.id.entrySummary);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals("Synced body", preview.getText().toString().trim());
    }

    @Test
    public void bookmarkChangesOnTheEntryScreenReachTheServerOnceAcrossAStartsSyncs() throws Exception {
        // try-with-resources closes the server even when an assertion fails.
        try (MinifluxServer server = new MinifluxServer()) {
            MinifluxServer.StoredFeed feed = server.addFeed("Server feed", "http://127.0.0.1/feed", "http://127.0.0.1/");
            MinifluxServer.StoredEntry kept = server.addEntry(feed.id, "Kept", "http://127.0.0.1/1", Instant.parse("2024-05-01T10:00:00Z"));
            MinifluxServer.StoredEntry added = server.addEntry(feed.id, "Added", "http://127.0.0.1/2", Instant.parse("2024-05-01T11:00:00Z"));
            // Kept starts bookmarked on the server, so toggling it on the screen must unbookmark
            // it.
            kept.starred = true;
            Databases database = syncOnStartup(server);
            // Each start syncs twice: on startup and the feed list's own update.
            int syncs = FeedUpdater.synced.getValue();
            Activity activity = start();
            // Waits for the first start's two syncs, so both entries are stored locally before
            // they are opened.
            idleUntil(() -> FeedUpdater.synced.getValue() == syncs + 2);
            for (MinifluxServer.StoredEntry entry : List.of(kept, added)) {
                BookmarkedEntryFragment screen = openEntry(activity, String.valueOf(entry.id));
                idleUntil(() -> screen.binding.contentContainer.getVisibility() == View.VISIBLE);
                // Toggles each entry once: kept becomes unbookmarked and added becomes bookmarked.
                screen.binding.toolbar.getMenu().performIdentifierAction(R.id.toggleBookmarked, 0);
            }
            start();
            // After the second start's two syncs, the server matches the toggled flags and the
            // local flags were not overwritten by the server's earlier state.
            idleUntil(() -> FeedUpdater.synced.getValue() == syncs + 4);
            assertFalse(kept.starred);
            assertTrue(added.starred);
            assertFalse(database.entryQueries.selectById(String.valueOf(kept.id)).bookmarked);
            assertTrue(database.entryQueries.selectById(String.valueOf(added.id)).bookmarked);
        }
    }
}
