/*
 * Keeps settings as text, one row per key, and builds the sync Settings and the current Account
 * from them; put stores the value's toString, so a Boolean reads back as "true" or "false".
 */
package unnamed

/** The settings table: one value per key. */
class SettingsStore(private val db: Databases) {
    fun get(key: String): String? = db.query("SELECT value FROM settings WHERE key = ?", key) { it.getString(0) }.firstOrNull()

    fun put(key: String, value: Any?) {
        db.exec("INSERT OR REPLACE INTO settings (key, value) VALUES (?, ?)", key, value?.toString())
    }

    /**
     * Without last_sync, syncing starts from the epoch; a stored mode name that is not a
     * StartupSyncMode makes valueOf throw.
     */
    fun load() = Settings(
        get("last_sync") ?: "1970-01-01T00:00:00Z",
        get("sync_on_startup") == "true",
        get("startup_sync_mode")?.let { StartupSyncMode.valueOf(it) },
        get("startup_sync_url"),
    )

    fun select() = load()

    fun updateLastSync(lastSync: String) = put("last_sync", lastSync)

    fun currentAccount() = Account(AccountType.valueOf(get("account_type") ?: "LOCAL"), get("server_url"))
}
