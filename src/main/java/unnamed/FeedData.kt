package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

/** The app's database, as the feed list reads it. */
fun feedDatabase(app: Context): Databases = Databases.get(app)

/** The feeds, looked up by title. */
val Databases.feedCache: FeedQueries get() = feeds

fun FeedQueries.findByName(title: String): Feed? = selectAll().map { it as Feed }.firstOrNull { it.title == title }

/** The raw input last typed for each feed, by feed title. */
fun feedStore(model: FeedsModel): SharedPreferences = model.app.getSharedPreferences("feed_input", Context.MODE_PRIVATE)

fun SharedPreferences.update(feedName: String, content: String) = edit().putString(feedName, content).apply()

/** Logs a failure of a feed list action and keeps it for the screen to show. */
fun reportError(model: FeedViewModel, e: Throwable) {
    Log.e("Feeds", "Feed action failed", e)
    model.lastError.value = e
}
