/*
 * Robolectric tests that drive the real Activity as a user would, through feed rows, action
 * popups, dialogs and entry lists. Before each test, setUp stores two feeds, an alternate link for
 * feed 1 and one unread entry e1 in the shared Databases, then starts the Activity. Database
 * writes and list contents show up only after the main looper has run, so every check goes through
 * await, which polls while advancing the looper. The screen helpers find the fragment in the
 * container and the list rows currently laid out in it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.vestifeed.R;
import org.vestifeed.navigation.Activity;

/** The feeds, feed settings and entries screens, run from the feed list as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class FeedsScreensTest {
    /**
     * The same Databases instance the app gets from the Application, so rows written here are what
     * the screens load.
     */
    private Databases db;
    private Activity activity;

    @Before
    public void setUp() {
        db = Databases.get(RuntimeEnvironment.getApplication());
        db.feeds.upsert(new Feed("1", "Tech", false, "", null));
        db.feeds.upsert(new Feed("2", "World", false, "", null));
        // Only feed 1 gets an alternate link, which decides whether its action menu offers "Open
        // website".
        db.exec("INSERT INTO link (feed_id, href, rel) VALUES (?, ?, ?)", "1", "https://tech.example/", "alternate");
        // The entry starts unread, with its read and bookmark flags marked as synced (1).
        db.exec("INSERT INTO entry (id, feed_id, title, summary, published, updated, read, read_synced, bookmarked, bookmarked_synced) "
                + "VALUES (?, ?, ?, ?, ?, ?, 0, 1, 0, 1)", "e1", "1", "First", "Hello", "2024-05-01T10:00:00Z", "2024-05-01T10:00:00Z");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Up to 200 rounds, each advancing the looper by 20 ms and sleeping 10 ms if the condition
     * still fails. The final assert turns a timeout into "condition not met" rather than a hang.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Advance the main looper's clock too, so that layout passes (frames) run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue("condition not met", condition.getAsBoolean());
    }

    private Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private ListView list(int id) {
        // Null until the fragment's view exists, so callers can poll it before the screen has been
        // created.
        return screen().getView() == null ? null : (ListView) screen().getView().findViewById(id);
    }

    /**
     * Only rows already laid out as children are searched, so a title is found only after a layout
     * pass has run.
     */
    private View findRow(String title) {
        ListView feeds = list(R.id.feedsList);
        for (int i = 0; feeds != null && i < feeds.getChildCount(); i++) {
            View row = feeds.getChildAt(i);
            if (((TextView) row.findViewById(R.id.feedTitle)).getText().toString().equals(title)) {
                return row;
            }
        }
        return null;
    }

    private View feedRow(String title) {
        // Waits for exactly two rows, which matches the two feeds from setUp; a test that changes
        // the number of feeds cannot use it.
        await(() -> list(R.id.feedsList) != null && list(R.id.feedsList).getChildCount() == 2 && findRow(title) != null);
        return findRow(title);
    }

    private PopupMenu openActions(String title) {
        feedRow(title).findViewById(R.id.feedActions).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private void choose(PopupMenu popup, int item) {
        // Calls the popup's own item listener with the chosen item, as a tap on that menu entry
        // would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void feedListShowsTheFeedsAndTheirActions() {
        assertTrue(screen() instanceof FeedsFragment);
        feedRow("Tech");
        feedRow("World");
        // The list's query: kind 2 gives the ids in the query's order (by title).
        assertEquals(java.util.List.of("1", "2"), new FeedQueryBlock((FeedsFragment) screen(), null, 2).invoke(null, null));
        // "Open website" only for a feed with an alternate link.
        assertNotNull(openActions("Tech").getMenu().findItem(R.id.openAlternateLink));
        PopupMenu world = openActions("World");
        assertNull(world.getMenu().findItem(R.id.openAlternateLink));
        assertNotNull(world.getMenu().findItem(R.id.rename));
    }

    @Test
    public void renameStoresTheNewTitleAndShowsIt() {
        choose(openActions("World"), R.id.rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = dialog.findViewById(R.id.feedTitleInput);
        // The rename dialog opens holding the current title.
        assertEquals("World", input.getText().toString());
        input.setText("News");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "News".equals(db.feeds.selectById("2").title));
        feedRow("News");
        // The "feed_input" preferences map the old title to the new one, "World" to "News".
        assertEquals("News", feedStore(db).getString("World", null));
    }

    /**
     * The db argument is not read; the "feed_input" preferences are opened in private mode (0).
     */
    private static android.content.SharedPreferences feedStore(Databases db) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("feed_input", 0);
    }

    @Test
    public void feedSettingsSaveBlockedWordsAndPreviewImages() {
        choose(openActions("Tech"), R.id.feedSettings);
        await(() -> screen() instanceof FeedSettingsFragment && screen().getView() != null);
        View view = screen().getView();
        view.findViewById(R.id.blockedWordsRow).performClick();
        AlertDialog words = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = words.findViewById(R.id.blockedWords);
        field.setText("a,b");
        words.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "a,b".equals(db.feeds.selectById("1").extBlockedWords));
        // The words are stored as "a,b" but shown as "a, b".
        assertEquals("a, b", ((TextView) view.findViewById(R.id.blockedWordsValue)).getText().toString());

        view.findViewById(R.id.previewImagesRow).performClick();
        // Choosing the "show" radio button stores TRUE as the feed's preview setting.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.show).performClick();
        await(() -> Boolean.TRUE.equals(db.feeds.selectById("1").extShowPreviewImages));
        await(() -> "Show".equals(((TextView) view.findViewById(R.id.previewImagesValue)).getText().toString()));
        // "Follow settings" is stored as no value.
        view.findViewById(R.id.previewImagesRow).performClick();
        AlertDialog preview = ShadowAlertDialog.getLatestAlertDialog();
        // Reopening the dialog checks the choice that is currently stored.
        assertTrue(((android.widget.RadioButton) preview.findViewById(R.id.show)).isChecked());
        preview.findViewById(R.id.followSettings).performClick();
        await(() -> db.feeds.selectById("1").extShowPreviewImages == null);
        await(() -> "Follow settings".equals(((TextView) view.findViewById(R.id.previewImagesValue)).getText().toString()));
        // Changing the preview setting leaves the stored blocked words as they were.
        assertEquals("a,b", db.feeds.selectById("1").extBlockedWords);
    }

    @Test
    public void feedListActionsMarkEntriesAndStoreSettings() {
        feedRow("Tech");
        FeedViewModel model = ((FeedsFragment) screen()).viewModel;
        SyncArguments entry = new SyncArguments();
        entry.value = "e1";
        // Kind 0 must mark e1 read and kind 1 unread, checked in that order.
        for (int kind : new int[] {0, 1}) {
            FeedListAction read = new FeedListAction(kind);
            read.viewModel = model;
            read.arguments = entry;
            read.execute();
            await(() -> db.entries.selectById("e1").read == (kind == 0));
        }
        SyncArguments key = new SyncArguments();
        key.value = "show_preview_text";
        // Kinds 2 and 3 store "true" and "false" under the setting key given as the argument.
        for (int kind : new int[] {2, 3}) {
            FeedListAction setting = new FeedListAction(kind);
            setting.viewModel = model;
            setting.arguments = key;
            setting.execute();
            String expected = kind == 2 ? "true" : "false";
            await(() -> expected.equals(db.settings.get("show_preview_text")));
        }
    }

    @Test
    public void entriesOfAFeedReadInTheBrowserOpenTheirFirstExternalPage() {
        // Feed 1 is stored again with the third copy argument set to true, the case this test's
        // name calls reading in the browser.
        db.feeds.upsert(Feed.copy(db.feeds.selectById("1"), null, true, null, null, 27));
        String link = "INSERT INTO link (entry_id, href, rel, type) VALUES (?, ?, ?, ?)";
        // e1 gets an enclosure, a text/plain related link and a text/html alternate link, and only
        // the last is the page that is expected to open.
        db.exec(link, "e1", "https://tech.example/a.mp3", "enclosure", "audio/mpeg");
        db.exec(link, "e1", "https://tech.example/a.txt", "related", "text/plain");
        db.exec(link, "e1", "https://tech.example/a", "alternate", "text/html");
        // e2 is newer than e1, so it lists first, and its only link is an audio enclosure.
        db.exec("INSERT INTO entry (id, feed_id, title, published, updated, read, read_synced, bookmarked, bookmarked_synced) "
                + "VALUES (?, ?, ?, ?, ?, 0, 1, 0, 1)", "e2", "1", "Audio only", "2024-05-02T10:00:00Z", "2024-05-02T10:00:00Z");
        db.exec(link, "e2", "https://tech.example/b.mp3", "enclosure", "audio/mpeg");
        feedRow("Tech").performClick();
        await(() -> list(R.id.entriesList) != null && list(R.id.entriesList).getChildCount() == 2);
        // Row 1 is e1, because the list is newest first.
        list(R.id.entriesList).getChildAt(1).performClick();
        await(() -> db.entries.selectById("e1").read);
        // The browser is started through an intent whose data is the page URL.
        assertEquals("https://tech.example/a", shadowOf(activity).getNextStartedActivity().getDataString());
        list(R.id.entriesList).getChildAt(0).performClick();
        await(() -> db.entries.selectById("e2").read);
        // With no page to open, e2 is still marked read, a toast is shown, and the entries screen
        // stays open.
        assertEquals("This entry doesn't have any external links", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof EntriesFragment);
    }

    @Test
    public void anEntryOpensFromTheFeedsEntriesList() {
        feedRow("Tech").performClick();
        await(() -> screen() instanceof EntriesFragment && list(R.id.entriesList) != null && list(R.id.entriesList).getChildCount() == 1);
        View row = list(R.id.entriesList).getChildAt(0);
        assertEquals("First", ((TextView) row.findViewById(R.id.entryTitle)).getText().toString());
        // The subtitle joins the feed title and publish time with a middle dot.
        assertEquals("Tech \u00b7 2024-05-01 10:00", ((TextView) row.findViewById(R.id.entrySubtitle)).getText().toString());
        row.performClick();
        await(() -> db.entries.selectById("e1").read);
        await(() -> screen() instanceof BookmarkedEntryFragment);
        // The entry screen receives the entry's id as its "entryId" argument.
        assertEquals("e1", screen().getArguments().getString("entryId"));
    }

    @Test
    public void theListShowsWhatEachSyncBrought() throws Exception {
        // try-with-resources closes the local server even when an await fails.
        try (MinifluxServer server = new MinifluxServer()) {
            MinifluxServer.StoredFeed alpha = server.addFeed("Alpha", "http://127.0.0.1/a", "http://127.0.0.1/");
            MinifluxServer.StoredFeed beta = server.addFeed("Beta", "http://127.0.0.1/b", "http://127.0.0.1/");
            ScreenTestSupport.syncOnStartup(server);
            // A fresh Activity is built after syncOnStartup so its startup sync runs against the
            // server.
            activity = Robolectric.buildActivity(Activity.class).setup().get();
            await(() -> findRow("Alpha") != null && findRow("Beta") != null && list(R.id.feedsList).getChildCount() == 2);
            // Renamed and deleted on the server: the next sync's result shows on the open list.
            alpha.title = "Gamma";
            server.feeds.remove(beta.id);
            // The second sync runs on demand while the list is open, and the list must show the
            // renamed feed and drop the deleted one.
            new FeedUpdater(activity, db).syncNow();
            await(() -> findRow("Gamma") != null && list(R.id.feedsList).getChildCount() == 1);
        }
    }

    @Test
    public void resumingTheFeedListsFrameCompletesItsCallerOnce() throws InterruptedException {
        java.util.concurrent.BlockingQueue<Object> results = new java.util.concurrent.LinkedBlockingQueue<>();
        FeedsModel model = new FeedsModel(RuntimeEnvironment.getApplication()) {};
        // Each resumeWith call adds its result to the queue, so the queue records how many times
        // the caller was completed.
        kotlin.coroutines.Continuation<Object> caller = new kotlin.coroutines.Continuation<>() {
            @Override public kotlin.coroutines.CoroutineContext getContext() { return kotlin.coroutines.EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { results.add(result); }
        };
        // Resuming the frame with Unit must load the feed list, publish it, and complete the
        // caller with that state.
        new StateContinuation(model, caller).resumeWith(kotlin.Unit.INSTANCE);
        Object state = results.poll(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, ((LoadedFeedListState) state).feeds.size());
        // The caller receives the very object set as the model's feedListState, checked by
        // identity.
        assertTrue(state == model.feedListState.getValue());
        // No second result arrives within 200 ms, so the caller is completed only once.
        assertNull(results.poll(200, java.util.concurrent.TimeUnit.MILLISECONDS));
    }
}
