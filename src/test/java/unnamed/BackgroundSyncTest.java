/*
 * Drives the settings screen against a local MinifluxServer and watches the sync work through
 * WorkManager. Switching background sync on schedules a daily periodic run that imports the
 * server's feed. Choosing 3 hours reschedules it, and a later run imports a new entry. Switching
 * it off removes the work.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ScreenTestSupport.idleUntil;
import static unnamed.ScreenTestSupport.start;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.vestifeed.R;
import org.vestifeed.navigation.Activity;
import org.vestifeed.sync.SyncWorker;

/** "Sync in background" schedules SyncWorker at the chosen interval, and each run syncs the Miniflux account. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class BackgroundSyncTest {

    /** The sync work's rows, once condition holds for them. */
    private static List<WorkInfo> awaitWork(WorkManager manager, Predicate<List<WorkInfo>> condition) throws Exception {
        // Blocks until the unique work's flow emits a list that passes the condition, then returns
        // that list; withTimeout makes the test fail after 10 000 ms instead of hanging.
        return (List<WorkInfo>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                TimeoutKt.withTimeout(10000, (scope2, c2) -> FlowKt.first(manager.getWorkInfosForUniqueWorkFlow(SyncWorker.WORK_NAME),
                        (list, c3) -> condition.test(list), c2), c));
    }

    @Test
    public void syncInBackgroundRunsTheSyncEveryChosenInterval() throws Exception {
        // try-with-resources shuts the server down even when an assertion fails.
        try (MinifluxServer server = new MinifluxServer()) {
            MinifluxServer.StoredFeed feed = server.addFeed("One", "https://one.example/feed", "https://one.example/");
            MinifluxServer.StoredEntry firstEntry = server.addEntry(feed.id, "First", "https://one.example/1", Instant.parse("2024-05-01T10:00:00Z"));
            Activity activity = start();
            Databases db = Databases.get(activity);
            // The account becomes a MINIFLUX one on this server before settings opens, so both the
            // screen and the worker see it.
            db.settings.put("account_type", "MINIFLUX");
            db.settings.put("server_url", server.url());
            SettingsFragment settings = SettingsScreenTest.openSettings(activity);
            WorkManager manager = WorkManager.getInstance(activity);

            settings.binding.syncInBackground.performClick();
            // The interval button appearing shows that the switch's change was handled.
            idleUntil(() -> settings.binding.backgroundSyncIntervalButton.getVisibility() == View.VISIBLE);
            // The first period is due at once: the main looper starts its run, which syncs the account's feeds and entries.
            shadowOf(Looper.getMainLooper()).idle();
            // periodCount 1 means the first run has finished; the default interval is 24 hours, or
            // 86 400 000 ms, which matches the 24 that syncIntervalHours returns before a choice
            // is made.
            WorkInfo first = awaitWork(manager, list -> !list.isEmpty() && list.get(0).periodCount == 1).get(0);
            assertEquals("SUCCESS", first.lastOutcome);
            assertEquals(24 * 3600_000L, first.repeatIntervalMillis);
            assertEquals("One", ((Feed) db.feeds.selectAll().get(0)).title);
            assertEquals("First", db.entries.selectById(String.valueOf(firstEntry.id)).title);

            // Choosing 3 hours: the next run comes 3 hours after the last, and pulls what changed.
            settings.binding.backgroundSyncIntervalButton.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.findViewById(R.id.three_hours).performClick();
            // 3 * 3600_000 is 10 800 000 ms; waiting for it ensures the work was rescheduled
            // before the clock moves.
            awaitWork(manager, list -> list.get(0).repeatIntervalMillis == 3 * 3600_000L);
            // The new entry is dated a minute ahead and stays absent locally until the next run.
            MinifluxServer.StoredEntry secondEntry = server.addEntry(feed.id, "Second", "https://one.example/2", Instant.now().plusSeconds(60));
            assertEquals(null, db.entries.selectById(String.valueOf(secondEntry.id)));
            // Advancing the main looper's clock by 3 hours makes the second period due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
            awaitWork(manager, list -> list.get(0).periodCount == 2);
            assertEquals("Second", db.entries.selectById(String.valueOf(secondEntry.id)).title);

            // Turning it off cancels the work.
            settings.binding.syncInBackground.performClick();
            awaitWork(manager, List::isEmpty);
        }
    }
}
