/*
 * Opens the app's SQLite database, creates its tables from one schema string, and exposes query
 * objects that share this helper. Several fields are aliases of one DbQueries, so entries, links,
 * items and enclosures all reach the same object. exec binds its arguments by type and runs a
 * write; query maps each cursor row through a caller's function; transaction commits only if its
 * block doesn't throw. get keeps one instance and rebuilds it only for a different application
 * context.
 */
package unnamed

import android.app.Fragment
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.SQLiteConnection
import java.time.OffsetDateTime

/**
 * The app's SQLite database, one per application, and the query objects over it. AppServices,
 * Services, Helpers and UiUtils hand out this same object.
 */
class Databases private constructor(val app: Context) : SQLiteOpenHelper(app, "vestifeed.db", null, 1) {
    @JvmField val database = this
    /**
     * Reads writableDatabase during construction, so building this object opens the database file
     * and, on first run, creates it.
     */
    @JvmField val connection = SQLiteConnection(writableDatabase)
    @JvmField val feeds = FeedQueries(this)
    @JvmField val feedQueries = feeds
    @JvmField val entryQueries = DbQueries(this)
    @JvmField val linkQueries = entryQueries
    @JvmField val entries = entryQueries
    @JvmField val items = entryQueries
    @JvmField val entryRepository = entryQueries
    @JvmField val enclosureStore = entryQueries
    @JvmField val settings = SettingsStore(this)

    override fun onCreate(db: SQLiteDatabase) {
        // The schema is split on semicolons because execSQL runs one statement at a time; blank
        // pieces, such as the text after the last statement, are skipped.
        SCHEMA.split(";").filter { it.isNotBlank() }.forEach { db.execSQL(it) }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Runs sql with args bound in order through SqlProgramWrapper; returns the changed row count. */
    fun exec(sql: String, vararg args: Any?): Int {
        val statement = writableDatabase.compileStatement(sql)
        val binder = SqlProgramWrapper()
        binder.program = statement
        binder.use {
            // SQLite parameters are numbered from 1, hence i + 1. Booleans become 0 or 1, Int and
            // Long become integers, other numbers become doubles, byte arrays become blobs, and
            // anything else is bound through toString. For example, exec(sql, true, 3, 1.5) binds
            // 1, 3 and 1.5.
            args.forEachIndexed { i, value ->
                when (value) {
                    null -> binder.bindNull(i + 1)
                    is Boolean -> binder.bindLong(i + 1, if (value) 1 else 0)
                    is Int, is Long -> binder.bindLong(i + 1, (value as Number).toLong())
                    is Number -> binder.bindDouble(i + 1, value.toDouble())
                    is ByteArray -> binder.bindBlob(i + 1, value)
                    else -> binder.bindString(value.toString(), i + 1)
                }
            }
            // Returning inside use still closes the binder before the count reaches the caller.
            return statement.executeUpdateDelete()
        }
    }

    /**
     * Each argument is bound as its toString text. The cursor is closed after the rows are mapped,
     * even if row throws.
     */
    fun <T> query(sql: String, vararg args: Any, row: (Cursor) -> T): List<T> =
        readableDatabase.rawQuery(sql, Array(args.size) { args[it].toString() }).use { c ->
            val list = ArrayList<T>()
            while (c.moveToNext()) list.add(row(c))
            list
        }

    fun transaction(block: () -> Unit) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            block()
            // Reached only when block returns normally; if it throws, endTransaction in finally
            // rolls the changes back and the exception propagates.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        private var instance: Databases? = null

        @JvmStatic
        @Synchronized
        fun get(context: Context): Databases {
            // Falls back to the given context when it has no application context.
            val app = context.applicationContext ?: context
            // A cached instance is reused only for the identical application context object; a
            // different one replaces the cache with a new helper. Synchronization keeps two
            // callers from both building one.
            return instance?.takeIf { it.app === app } ?: Databases(app).also { instance = it }
        }

        @JvmStatic
        fun forFragment(fragment: Fragment) = get(fragment.activity)

        fun Cursor.str(column: String): String? = getString(getColumnIndexOrThrow(column))
        fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))
        /**
         * Any nonzero integer counts as true, matching the 1 that exec stores for true.
         */
        fun Cursor.flag(column: String) = long(column) != 0L
        /**
         * Throws when the column is null or not in OffsetDateTime's ISO offset form.
         */
        fun Cursor.date(column: String): OffsetDateTime = OffsetDateTime.parse(str(column))

        const val SCHEMA = """
            CREATE TABLE feed (
                id TEXT PRIMARY KEY NOT NULL,
                title TEXT NOT NULL,
                ext_open_entries_in_browser INTEGER NOT NULL DEFAULT 0,
                ext_blocked_words TEXT NOT NULL DEFAULT '',
                ext_show_preview_images INTEGER
            );
            CREATE TABLE entry (
                id TEXT PRIMARY KEY NOT NULL,
                feed_id TEXT NOT NULL,
                content_type TEXT,
                content_src TEXT,
                content_text TEXT,
                summary TEXT,
                title TEXT,
                published TEXT NOT NULL,
                updated TEXT NOT NULL,
                author_name TEXT,
                read INTEGER NOT NULL,
                read_synced INTEGER NOT NULL,
                bookmarked INTEGER NOT NULL,
                bookmarked_synced INTEGER NOT NULL,
                comments_url TEXT,
                og_image_checked INTEGER NOT NULL DEFAULT 0,
                og_image_url TEXT,
                og_image_width INTEGER NOT NULL DEFAULT 0,
                og_image_height INTEGER NOT NULL DEFAULT 0
            );
            CREATE INDEX entry_feed_id ON entry (feed_id);
            CREATE TABLE link (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                feed_id TEXT,
                entry_id TEXT,
                href TEXT NOT NULL,
                rel TEXT NOT NULL,
                type TEXT,
                hreflang TEXT,
                title TEXT,
                length INTEGER,
                ext_enclosure_download_progress REAL,
                ext_cache_uri TEXT
            );
            CREATE INDEX link_feed_id ON link (feed_id);
            CREATE INDEX link_entry_id ON link (entry_id);
            CREATE TABLE category (feed_id TEXT NOT NULL, domain TEXT, text TEXT NOT NULL);
            CREATE TABLE log (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                date TEXT NOT NULL DEFAULT (strftime('%Y-%m-%dT%H:%M:%fZ', 'now')),
                level TEXT NOT NULL,
                tag TEXT NOT NULL,
                message TEXT NOT NULL,
                data TEXT
            );
            CREATE TABLE settings (key TEXT PRIMARY KEY NOT NULL, value TEXT)
        """
    }
}
