/*
 * Talks to a JSON feed server over OkHttp, under the path segment feeds appended to baseUrl. Each
 * method builds one Request, awaits it with the suspending await, and checks the status code:
 * fetch and list expect 200, add expects 201, delete expects 204, and rename accepts any
 * successful code. Responses are parsed with Gson through parseFeed into a RemoteFeed, and
 * toFeedEntry turns that into a Feed plus its feed and site Links. fetchFeed, listFeeds and
 * addFeed throw on an unexpected code, while renameFeed and deleteFeed return a failed Result.
 */
package unnamed

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.EMPTY_REQUEST

class FeedClient : FeedApi {

    companion object {
        val jsonMediaType = "application/json".toMediaType()

        /**
         * The id key is required: a missing, null or non-numeric id makes this throw. The other
         * keys are optional, so {"id":7,"title":null} gives RemoteFeed(7, "", "", "").
         */
        fun parseFeed(json: JsonObject): RemoteFeed {
            var title = ""
            var feedUrl = ""
            var siteUrl = ""
            val id = json.get("id").asLong
            // Missing keys and JSON nulls both leave the empty default
            if (json.asMap().containsKey("title")) {
                val element = json.get("title")
                if (element !is JsonNull) {
                    title = json.get("title").asString
                }
            }
            if (json.asMap().containsKey("feed_url")) {
                val element = json.get("feed_url")
                if (element !is JsonNull) {
                    feedUrl = json.get("feed_url").asString
                }
            }
            if (json.asMap().containsKey("site_url")) {
                val element = json.get("site_url")
                if (element !is JsonNull) {
                    siteUrl = json.get("site_url").asString
                }
            }
            return RemoteFeed(id, title, feedUrl, siteUrl)
        }

        /**
         * The numeric id becomes the string id of the Feed and of both Links, so feed 42 yields
         * Feed id "42", a FeedLinkRel link to feedUrl and a SiteLinkRel link of type text/html to
         * siteUrl.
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

    /**
     * Both must be assigned before any request method runs, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var baseUrl: HttpUrl
    lateinit var httpClient: OkHttpClient

    /**
     * Sends GET baseUrl/feeds/{id}. Any code other than 200 throws IllegalStateException through
     * error.
     */
    suspend fun fetchFeed(id: Long): RemoteFeed {
        val request = Request.Builder().apply {
            url(baseUrl.newBuilder().apply {
                addPathSegment("feeds")
                addPathSegment(id.toString())
            }.build())
            get()
        }.build()

        val response = httpClient.newCall(request).await()
        return if (response.code == 200) {
            val json = JsonParser.parseString(response.body.string()).asJsonObject
            parseFeed(json)
        } else {
            error("unexpected response code ${response.code}")
        }
    }

    suspend fun listFeeds(): List<Feed> {
        val request = Request.Builder().apply {
            url(baseUrl.newBuilder().apply {
                addPathSegment("feeds")
            }.build())
            get()
        }.build()

        val response = httpClient.newCall(request).await()
        if (response.code == 200) {
            // The body must be a JSON array of objects. Only the Feed half of toFeedEntry is kept,
            // so the links are dropped, and an empty array gives an empty list.
            return JsonParser.parseString(response.body.string()).asJsonArray
                .asList()
                .map { it.asJsonObject }
                .map { parseFeed(it) }
                .map { toFeedEntry(it).first }
        } else {
            error("unexpected response code ${response.code}")
        }
    }

    /**
     * Takes two round trips. The first is a POST of {"feed_url": url}, which must answer 201 with
     * a numeric feed_id. The second is fetchFeed for that id, which supplies the title and URLs,
     * and the returned FeedWithLinks gets an empty third list.
     */
    override suspend fun addFeed(url: HttpUrl): FeedWithLinks {
        val json = JsonObject().apply {
            asMap().put(
                "feed_url",
                JsonPrimitive(url.toString())
            )
        }

        val request = Request.Builder().apply {
            url(baseUrl.newBuilder().apply { addPathSegment("feeds") }.build())
            method("POST", json.toString().toRequestBody(jsonMediaType))
        }.build()

        val response = httpClient.newCall(request).await()
        val id: Long
        if (response.code == 201) {
            id = JsonParser.parseString(response.body.string())
                .asJsonObject
                .get("feed_id")
                .asLong
        } else {
            error("unexpected response code ${response.code}")
        }
        val entry = toFeedEntry(fetchFeed(id))
        return FeedWithLinks(entry.first, entry.second, emptyList<Any>())
    }

    /**
     * Sends PUT with {"title": title}. The string id goes into the path as one segment, so
     * addPathSegment percent-encodes any slash in it.
     */
    override suspend fun renameFeed(id: String, title: String): Result<Unit> {
        val json = JsonObject().apply {
            asMap().put(
                "title",
                JsonPrimitive(title)
            )
        }

        val request = Request.Builder().apply {
            url(baseUrl.newBuilder().apply {
                addPathSegment("feeds")
                addPathSegment(id)
            }.build())
            method("PUT", json.toString().toRequestBody(jsonMediaType))
        }.build()

        val response = httpClient.newCall(request).await()
        if (!response.isSuccessful) {
            return Result.failure(IOException("unexpected response code ${response.code}"))
        }
        return Result.success(Unit)
    }

    /**
     * Only 204 counts as success; even a 200 comes back as a failed Result carrying an
     * IOException.
     */
    override suspend fun deleteFeed(id: String): Result<Unit> {
        val request = Request.Builder().apply {
            url(baseUrl.newBuilder().apply {
                addPathSegment("feeds")
                addPathSegment(id)
            }.build())
            method("DELETE", EMPTY_REQUEST)
        }.build()

        val response = httpClient.newCall(request).await()
        if (response.code != 204) {
            return Result.failure(IOException("unexpected response code ${response.code}"))
        }
        return Result.success(Unit)
    }
}
