package unnamed;

import android.content.Context;

import org.vestifeed.sync.SyncWorker;

/** Schedules background sync as the settings say: every chosen number of hours, or not at all. */
public final class SecondaryAction implements Runnable {
    private final Context context;

    public SecondaryAction(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SettingsStore settings = Databases.get(context).settings;
        String hours = settings.get("background_sync_interval");
        SyncWorker.schedule(context, "true".equals(settings.get("sync_in_background")), hours == null ? 24 : Long.parseLong(hours));
    }
}
