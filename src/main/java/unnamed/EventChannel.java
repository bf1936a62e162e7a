package unnamed;

/** Takes the settings screen's changes and stores them. */
public final class EventChannel {
    private final SettingsStore store;

    public EventChannel(SettingsStore store) {
        this.store = store;
    }

    public void send(SettingsEvent event) {
        store.put(SettingsEvent.KEYS[event.kind], event.checked);
        if (event.kind == 0 && event.checked) {
            // Sync on startup reaches the Miniflux server of the account, or else every feed.
            Account account = store.currentAccount();
            boolean miniflux = account.type == AccountType.MINIFLUX;
            store.put("startup_sync_mode", miniflux ? StartupSyncMode.CUSTOM_URL : StartupSyncMode.ALL_FEEDS);
            store.put("startup_sync_url", miniflux ? account.serverUrl : null);
        }
    }
}
