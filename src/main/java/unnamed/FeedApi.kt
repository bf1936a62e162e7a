package unnamed

import okhttp3.HttpUrl

// Feed management on the account's server.
interface FeedApi {
    suspend fun addFeed(url: HttpUrl): FeedWithLinks

    suspend fun renameFeed(id: String, title: String): Result<Unit>

    suspend fun deleteFeed(id: String): Result<Unit>
}
