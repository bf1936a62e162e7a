package unnamed

// Feed management on the account's server.
interface FeedApi {
    suspend fun addFeed(url: y60): FeedWithLinks

    suspend fun renameFeed(id: String, title: String): Result<Unit>

    suspend fun deleteFeed(id: String): Result<Unit>
}
