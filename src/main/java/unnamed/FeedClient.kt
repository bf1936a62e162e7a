package unnamed

import java.io.IOException

class FeedClient : FeedApi {

    companion object {
        val jsonMediaType = wa.q("application/json")

        /**
         * Only "id" is read unconditionally; title, feed URL and site URL fall back to "" when
         * absent.
         */
        fun parseFeed(json: ga0): RemoteFeed {
            var title = ""
            var feedUrl = ""
            var siteUrl = ""
            val id = json.f("id").d()
            // Missing keys and JSON nulls both leave the empty default
            if (json.c.containsKey("title")) {
                val element = json.f("title")
                if (element !is fa0) {
                    title = json.f("title").e()
                }
            }
            if (json.c.containsKey("feed_url")) {
                val element = json.f("feed_url")
                if (element !is fa0) {
                    feedUrl = json.f("feed_url").e()
                }
            }
            if (json.c.containsKey("site_url")) {
                val element = json.f("site_url")
                if (element !is fa0) {
                    siteUrl = json.f("site_url").e()
                }
            }
            return RemoteFeed(id, title, feedUrl, siteUrl)
        }

        /**
         * Both links carry the feed id as a string, so they match the Feed they belong to; only
         * the site link gets the "text/html" type.
         */
        fun toFeedEntry(feed: RemoteFeed): Pair<Feed, List<Link>> {
            val id = feed.id
            return Pair(
                Feed(id.toString(), feed.title, false, "", null),
                listOf(
                    Link(null, id.toString(), null, feed.feedUrl, FeedLinkRel, null, null, null, null, null, null),
                    Link(null, id.toString(), null, feed.siteUrl, SiteLinkRel, "text/html", null, null, null, null, null)
                )
            )
        }
    }

    lateinit var baseUrl: y60
    lateinit var httpClient: hl0

    suspend fun fetchFeed(id: Long): RemoteFeed {
        val request = ih(3).apply {
            b = baseUrl.f().apply {
                a("feeds")
                a(id.toString())
            }.c()
            e()
        }.c()

        val response = wa.o(lp0(httpClient, request))
        // Only 200 is accepted here; any other status throws IllegalStateException through error()
        // rather than returning a failure.
        return if (response.f == 200) {
            val json = tg1.B(response.i.f()).c()
            parseFeed(json)
        } else {
            error("unexpected response code ${response.f}")
        }
    }

    suspend fun listFeeds(): List<Feed> {
        val request = ih(3).apply {
            b = baseUrl.f().apply {
                a("feeds")
            }.c()
            e()
        }.c()

        val response = wa.o(lp0(httpClient, request))
        if (response.f == 200) {
            // Each array element is parsed as one feed object, and only the Feed half of each
            // entry is kept, so the links are dropped.
            return tg1.B(response.i.f()).b()
                .c
                .map { it.c() }
                .map { parseFeed(it) }
                .map { toFeedEntry(it).first }
        } else {
            error("unexpected response code ${response.f}")
        }
    }

    override suspend fun addFeed(url: y60): FeedWithLinks {
        val json = ga0().apply {
            c.put(
                "feed_url",
                ha0().apply {
                    c = url.h
                }
            )
        }

        val request = ih(3).apply {
            b = baseUrl.f().apply { a("feeds") }.c()
            i("POST", bq.g(json.toString(), jsonMediaType))
        }.c()

        val response = wa.o(lp0(httpClient, request))
        val id: Long
        // Creation must answer 201, and its body is read only for "feed_id".
        if (response.f == 201) {
            id = tg1.B(response.i.f())
                .c()
                .f("feed_id")
                .d()
        } else {
            error("unexpected response code ${response.f}")
        }
        // A second request fetches the stored feed; if it fails, the exception propagates even
        // though the feed was already created.
        val entry = toFeedEntry(fetchFeed(id))
        return FeedWithLinks(entry.first, entry.second, vr.c)
    }

    override suspend fun renameFeed(id: String, title: String): Result<Unit> {
        val json = ga0().apply {
            c.put(
                "title",
                ha0(title)
            )
        }

        val request = ih(3).apply {
            b = baseUrl.f().apply {
                a("feeds")
                a(id)
            }.c()
            i("PUT", bq.g(json.toString(), jsonMediaType))
        }.c()

        val response = wa.o(lp0(httpClient, request))
        // Unlike the other calls, this checks no specific status code, and failures come back as a
        // Result instead of being thrown.
        if (!response.r) {
            return Result.failure(IOException("unexpected response code ${response.f}"))
        }
        return Result.success(Unit)
    }

    override suspend fun deleteFeed(id: String): Result<Unit> {
        val request = ih(3).apply {
            b = baseUrl.f().apply {
                a("feeds")
                a(id)
            }.c()
            i("DELETE", rs0.a)
        }.c()

        val response = wa.o(lp0(httpClient, request))
        // Exactly 204 counts as deleted, so a 200 reply is reported as a failure.
        if (response.f != 204) {
            return Result.failure(IOException("unexpected response code ${response.f}"))
        }
        return Result.success(Unit)
    }
}
