package unnamed

/** Where the feeds come from: this device alone, or a Miniflux server. */
enum class AccountType { LOCAL, MINIFLUX }

data class Account(@JvmField val type: AccountType, @JvmField val serverUrl: String?)

enum class StartupSyncMode { CUSTOM_URL, ALL_FEEDS }

/** The app's settings as stored in the settings table. */
data class Settings(
    @JvmField val lastSync: String,
    @JvmField val syncOnStartup: Boolean,
    @JvmField val mode: StartupSyncMode?,
    @JvmField val customUrl: String?,
)
