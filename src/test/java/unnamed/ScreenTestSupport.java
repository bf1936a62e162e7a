package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import java.util.function.*;
import org.robolectric.*;
import org.vestifeed.R;
import org.vestifeed.navigation.Activity;

/** Starts the Activity and moves through its screens as a user would. */
final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    static Activity start() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A Miniflux account on the server, with "Sync on startup" on (as the settings screen's switch sends it). */
    static Databases syncOnStartup(MinifluxServer server) {
        Databases database = Databases.get(RuntimeEnvironment.getApplication());
        database.settings.put("account_type", "MINIFLUX");
        database.settings.put("server_url", server.url());
        SettingsEvent syncOnStartup = new SettingsEvent(0);
        syncOnStartup.checked = true;
        new EventChannel(database.settings).send(syncOnStartup);
        return database;
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    static Fragment shown(Activity activity) {
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Opens a screen the way the app's click handlers do (NavigationRequest on the navigator). */
    static Fragment open(Activity activity, Class<? extends Fragment> screen, Bundle arguments) {
        NavigationRequest request = new NavigationRequest(activity.navigator);
        request.setDestination(screen, arguments);
        request.commit();
        request.setAddToBackStack(true);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }
}
