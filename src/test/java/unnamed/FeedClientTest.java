/*
 * Drives FeedClient's suspend calls against a local MinifluxServer and checks listing, fetching,
 * adding, renaming and deleting feeds. Unexpected response codes must surface with their messages.
 * JUnit builds a new instance for each test method, so each test gets its own server seeded with
 * two feeds, read back as ids 1 and 2, and the server is closed after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonParser;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;

public class FeedClientTest {
    final MinifluxServer server;
    final FeedClient client = new FeedClient();

    /**
     * Seeds feeds "One" and "Two" in that order, so they take ids 1 and 2.
     */
    public FeedClientTest() throws Exception {
        server = new MinifluxServer();
        server.addFeed("One", "https://one.example/feed", "https://one.example/");
        server.addFeed("Two", "https://two.example/feed", "https://two.example/");
        client.setHttpClient(new OkHttpClient());
        // The account's server URL, plus v1
        client.setBaseUrl(HttpUrl.get(server.url()).newBuilder().addPathSegment("v1").build());
    }

    @After
    public void stop() {
        server.close();
    }

    @SuppressWarnings("unchecked")
    static <T> T run(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<Object>) c));
    }

    @Test
    public void listsAndFetchesFeeds() throws Exception {
        List<Feed> feeds = run(client::listFeeds);
        assertEquals(2, feeds.size());
        assertEquals(new Feed("1", "One", false, "", null), feeds.get(0));
        assertEquals("Two", feeds.get(1).title);
        // A fetched feed carries its id, title, feed URL and site URL.
        assertEquals(new RemoteFeed(2, "Two", "https://two.example/feed", "https://two.example/"), run(c -> client.fetchFeed(2, c)));
        try {
            // No feed 9 exists, so the server answers 404 and the client throws
            // IllegalStateException naming the code.
            run(c -> client.fetchFeed(9, c));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("unexpected response code 404", e.getMessage());
        }
        // Missing keys and JSON nulls both read as ""
        assertEquals(new RemoteFeed(5, "", "", ""), FeedClient.Companion.parseFeed(JsonParser.parseString("{\"id\":5,\"title\":null,\"site_url\":null}").getAsJsonObject()));
    }

    @Test
    public void addsFeedThenFetchesIt() throws Exception {
        // The new feed gets id 3, and its title is still the feed URL.
        FeedWithLinks added = run(c -> client.addFeed(HttpUrl.get("https://three.example/rss"), c));
        assertEquals("3", added.feed.id);
        assertEquals("https://three.example/rss", added.feed.title);
        assertEquals(2, added.links.size());
        // The self link is the added URL, followed by an alternate link of type text/html.
        assertEquals(SelfRel.INSTANCE, added.links.get(0).rel);
        assertEquals("https://three.example/rss", added.links.get(0).href);
        assertEquals(AlternateRel.INSTANCE, added.links.get(1).rel);
        assertEquals("text/html", added.links.get(1).type);
        assertTrue(added.categories.isEmpty());
        assertEquals(3, server.feeds.size());
        try {
            // The server refuses a feed it has (409): creation must answer 201
            run(c -> client.addFeed(HttpUrl.get("https://three.example/rss"), c));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("unexpected response code 409", e.getMessage());
        }
    }

    @Test
    public void renamesAndDeletesFeeds() throws Exception {
        // renameFailure answers null on success, or else the exception the call threw.
        assertNull(SuspendCallsKt.renameFailure(client, "1", "Uno"));
        assertEquals("Uno", server.feeds.get(1L).title);
        assertEquals("unexpected response code 404", SuspendCallsKt.renameFailure(client, "7", "Siete").getMessage());

        // deleteFailure likewise answers null on success, and feed 2 is then gone from the server.
        assertNull(SuspendCallsKt.deleteFailure(client, "2"));
        assertFalse(server.feeds.containsKey(2L));
        // Only 204 counts: deleting it again answers 404
        assertEquals("unexpected response code 404", SuspendCallsKt.deleteFailure(client, "2").getMessage());
    }
}
