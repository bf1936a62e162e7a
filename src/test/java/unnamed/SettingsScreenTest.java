/*
 * Robolectric tests that drive the settings screen as a user would: they open it from the start
 * screen's toolbar menu, click its rows and switches, and answer its dialogs. They then check both
 * what the views show and what the shared Databases settings store holds. Waits go through
 * ScreenTestSupport.idleUntil, which runs the main looper until a condition holds or fails after
 * five seconds. The start-up sync tests point a Miniflux account at a local MinifluxServer and
 * count error rows in the log table that appear after start().
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ScreenTestSupport.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.vestifeed.R;
import org.vestifeed.navigation.Activity;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Depth-first search in child order; returns the first Toolbar met, the view itself included,
     * or null when the tree holds none.
     */
    static Toolbar toolbarOf(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = toolbarOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Finds the navigation button as the ImageButton child whose content description equals the
     * toolbar's navigation content description, clicks it once, and fails the test if no child
     * matches.
     */
    static void clickBack(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && toolbar.getNavigationContentDescription().equals(child.getContentDescription())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /**
     * Fires the openSettings menu item on the shown screen's toolbar, and the assertion requires
     * the menu to report it handled. The wait for binding.settings to turn VISIBLE means callers
     * never get the screen while its list is still hidden.
     */
    static SettingsFragment openSettings(Activity activity) {
        assertTrue(toolbarOf(shown(activity).getView()).getMenu().performIdentifierAction(R.id.openSettings, 0));
        SettingsFragment settings = (SettingsFragment) shown(activity);
        idleUntil(() -> settings.binding.settings.getVisibility() == View.VISIBLE);
        return settings;
    }

    @Test
    public void opensFromTheStartAndShowsTheAccountRowOfEachAccountType() {
        Activity activity = start();
        SettingsFragment settings = openSettings(activity);
        // With no account stored yet, the row offers deleting local data and shows no subtitle.
        assertEquals("Delete all data", settings.binding.logOutTitle.getText().toString());
        assertEquals(View.GONE, settings.binding.logOutSubtitle.getVisibility());

        SettingsStore store = Databases.get(activity).settings;
        store.put("account_type", "MINIFLUX");
        store.put("server_url", "https://news.example.org/");
        settings.dispatchLogOutAction();
        idleUntil(() -> "Log out".equals(settings.binding.logOutTitle.getText().toString()));
        assertEquals("news.example.org/", settings.binding.logOutSubtitle.getText().toString());

        // Logging out asks first, then leaves a local account.
        settings.binding.logOut.performClick();
        // ShadowAlertDialog hands back the dialog the click just opened.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Log out", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Delete all data".equals(settings.binding.logOutTitle.getText().toString()));
        assertEquals(AccountType.LOCAL, store.currentAccount().type);

        // Back from settings returns to the feed list, the screen the activity starts on.
        clickBack(settings.binding.toolbar);
        assertTrue(shown(activity) instanceof FeedsFragment);
    }

    @Test
    public void switchesAreStoredAndSyncInBackgroundShowsItsInterval() {
        Activity activity = start();
        SettingsFragment settings = openSettings(activity);
        SettingsStore store = Databases.get(activity).settings;
        // The interval button stays hidden while background sync is off.
        assertEquals(View.GONE, settings.binding.backgroundSyncIntervalButton.getVisibility());

        settings.binding.syncInBackground.performClick();
        idleUntil(() -> settings.binding.backgroundSyncIntervalButton.getVisibility() == View.VISIBLE);
        // The switch is stored as the string true, and the interval shows its default of 24 h.
        assertEquals("true", store.get("sync_in_background"));
        assertEquals("24 h", settings.binding.backgroundSyncInterval.getText().toString());

        // The interval dialog offers 1, 3, 6, 12 and 24 hours; the choice is stored and shown.
        settings.binding.backgroundSyncIntervalButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The stored 24-hour choice comes up checked, and a single click on another option both
        // applies it and closes the dialog.
        assertTrue(((RadioButton) dialog.findViewById(R.id.twenty_four_hours)).isChecked());
        dialog.findViewById(R.id.six_hours).performClick();
        idleUntil(() -> "6 h".equals(settings.binding.backgroundSyncInterval.getText().toString()));
        assertEquals("6", store.get("background_sync_interval"));
        assertFalse(dialog.isShowing());

        settings.binding.showPreviewImages.performClick();
        assertEquals("true", store.get("show_preview_images"));
        settings.binding.syncOnStartup.performClick();
        // The startup switch is read back through load(), which reports ALL_FEEDS as the mode
        // along with the flag.
        assertEquals(StartupSyncMode.ALL_FEEDS, store.load().mode);
        assertTrue(store.load().syncOnStartup);

        settings.binding.manageEnclosures.performClick();
        // Navigation to Enclosures happens after the click returns, so the test waits for the new
        // screen.
        idleUntil(() -> shown(activity) instanceof EnclosuresFragment);
    }

    @Test
    public void syncOnStartupSyncsTheMinifluxAccountWhenTheAppStarts() throws Exception {
        // The try block closes the server after the wait; idleUntil fails if the feed has not
        // arrived within five seconds.
        try (MinifluxServer server = new MinifluxServer()) {
            server.addFeed("Server feed", "http://127.0.0.1/feed", "http://127.0.0.1/");
            Databases database = syncOnStartup(server);
            start();
            // One feed on the server means exactly one stored feed once the startup sync has run.
            idleUntil(() -> database.feeds.all().size() == 1);
        }
    }

    /**
     * Two ways to fail: first a wrong path on a running server, then the right URL after the
     * server has closed, so nothing answers.
     */
    @Test
    public void aFailedSyncIsLoggedAndTheAppKeepsRunning() throws Exception {
        Databases database;
        String closedPort;
        try (MinifluxServer server = new MinifluxServer()) {
            closedPort = server.url();
            database = syncOnStartup(server);
            database.settings.put("server_url", closedPort + "wrong/");
            assertFailuresLogged(database);
        }
        // After the try block the server is closed, so the same URL now fails at connecting.
        database.settings.put("server_url", closedPort);
        assertFailuresLogged(database);
    }

    /** Sync on startup and the feed list's update fail, then the Enclosures screen's: each writes a log row. */
    private static void assertFailuresLogged(Databases database) {
        // Counts error rows by mapping each row to 1 and taking the list size.
        java.util.function.IntSupplier failures = () -> database.query("SELECT * FROM log WHERE level = 'error'", new Object[0], c -> 1).size();
        // The log keeps its rows across both calls in one test, so counts are taken relative to
        // this baseline.
        int before = failures.getAsInt();
        Activity activity = start();
        assertTrue(shown(activity) instanceof FeedsFragment);
        // Two new errors are expected: the startup sync and the feed list's update.
        idleUntil(() -> failures.getAsInt() == before + 2);
        openSettings(activity).binding.manageEnclosures.performClick();
        // Opening Enclosures adds the third error.
        idleUntil(() -> shown(activity) instanceof EnclosuresFragment && failures.getAsInt() == before + 3);
    }
}
