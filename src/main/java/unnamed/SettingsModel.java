package unnamed;

import android.content.Context;

/** The settings screen's data: the settings store (with the account) and the channel its changes go to. */
public final class SettingsModel {
    public final Databases database;
    public final SettingsStore repository;
    public final EventChannel channel;

    public SettingsModel(Context context) {
        database = Databases.get(context);
        repository = database.settings;
        channel = new EventChannel(repository);
    }

    public boolean isChecked(String key) {
        return "true".equals(repository.get(key));
    }

    /** Hours between background syncs: 1, 3, 6, 12 or 24; 24 until chosen. */
    public int syncIntervalHours() {
        String hours = repository.get("background_sync_interval");
        return hours == null ? 24 : Integer.parseInt(hours);
    }

    /**
     * Deletes the feeds, entries and their links, and the account (the app is then a local one).
     * The display settings stay.
     */
    public void deleteAllData() {
        database.transaction(() -> {
            for (String table : new String[] {"link", "category", "entry", "feed"}) {
                database.exec("DELETE FROM " + table);
            }
            for (String key : new String[] {"account_type", "server_url", "last_sync", "startup_sync_mode", "startup_sync_url"}) {
                database.exec("DELETE FROM settings WHERE key = ?", key);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
