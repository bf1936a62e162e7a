/*
 * Checks FeedParser.parse against RSS 2.0 and Atom documents held as strings, each sent as a UTF-8
 * byte stream together with a content type. The result is one of several ParseResult kinds
 * (Success carrying a feed, Failure carrying an error, UnsupportedMediaType, UnknownFeed,
 * NetworkError), and the helpers cast to the kind each check expects. RSS items come back as a
 * list of boxed per-item results, so a bad item is checked by its error message while the items
 * after it must still parse. Errors that break the whole document or a whole entry list are
 * checked separately.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.xml.sax.SAXException;

public class FeedParserTest {

    /**
     * The first item fills every optional element and the second has only a title and a plain
     * guid, so one document covers both set and null fields. The self-closing second category
     * checks that an empty category gives a null domain and empty text.
     */
    private static final String RSS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<rss version=\"2.0\"><channel>\n"
            + "<title>Example News</title><link>https://example.org/</link><description>Daily news</description>\n"
            + "<item><title>First</title><link>https://example.org/1</link><description>One</description>\n"
            + "  <author>a@example.org (Ann)</author><category domain=\"https://example.org/c\">Tech</category><category/>\n"
            + "  <comments>https://example.org/1#comments</comments>\n"
            + "  <enclosure url=\"https://example.org/1.mp3\" length=\"12345\" type=\"audio/mpeg\"/>\n"
            + "  <guid isPermaLink=\"true\">https://example.org/1</guid>\n"
            + "  <pubDate>Sat, 07 Sep 2002 09:42:31 GMT</pubDate>\n"
            + "  <source url=\"https://other.example.org/rss\">Other</source></item>\n"
            + "<item><title>Second</title><guid>tag-2</guid></item>\n"
            + "</channel></rss>";

    /**
     * The feed's id is expected to be copied into each entry as feedId. The first link has no rel
     * and is expected to read as "alternate". The third entry has no title and must be dropped
     * from the entries.
     */
    private static final String ATOM = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
            + "<feed xmlns=\"http://www.w3.org/2005/Atom\"><title>Example Feed</title>\n"
            + "<link href=\"https://example.org/\"/><link rel=\"self\" href=\"https://example.org/atom\"/>\n"
            + "<id>urn:uuid:feed</id><updated>2003-12-13T18:30:02Z</updated>\n"
            + "<entry><title>Atom One</title><id>urn:uuid:1</id><updated>2003-12-13T18:30:02Z</updated>\n"
            + "  <author><name>John</name></author>\n"
            + "  <link href=\"https://example.org/a1\"/>\n"
            + "  <link rel=\"enclosure\" type=\"audio/mpeg\" length=\"1337\" href=\"https://example.org/a1.mp3\"/>\n"
            + "  <content type=\"html\">&lt;p&gt;Hi&lt;/p&gt;</content><summary type=\"text\">Short</summary></entry>\n"
            + "<entry><title>Atom Two</title><id>urn:uuid:2</id><updated>2003-12-14T10:00:00Z</updated></entry>\n"
            + "<entry><id>urn:uuid:untitled</id><updated>2003-12-15T10:00:00Z</updated></entry>\n"
            + "</feed>";

    /**
     * The text is encoded as UTF-8 to match the encoding both sample documents declare.
     */
    private static ParseResult parse(String body, String contentType) {
        return FeedParser.parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)), contentType);
    }

    /**
     * The result is typed Object because the item list can itself be a failure value: the last
     * case in brokenItems passes it straight to message. The parse result's own text is the
     * assertion message, so a non-Success shows what came back instead.
     */
    private static Object rssItems(String body) {
        ParseResult result = parse(body, "application/rss+xml; charset=utf-8");
        assertTrue(String.valueOf(result), result instanceof Success);
        return ((RssFeed) ((Success) result).feed).channel.items;
    }

    // Each item is kept as a boxed result: the item, or the error that stopped it.
    private static Object item(Object items, int index) {
        // A ClassCastException here means the items or the entry were not the shape the caller
        // expected.
        return ((ResultBox) ((List<?>) items).get(index)).value;
    }

    /**
     * Called only with values the caller expects to hold an error; the throwable is taken out of
     * the failure value and its message compared.
     */
    private static String message(Object failure) {
        return CoroutineUtils.exceptionOrNull(failure).getMessage();
    }

    private static String failure(ParseResult result) {
        assertTrue(String.valueOf(result), result instanceof Failure);
        return ((Failure) result).error.getMessage();
    }

    /**
     * The item under test is always followed by a valid item titled "ok", so index 0 holds the
     * checked item and index 1 proves that parsing went on after it.
     */
    private static String rssWithItem(String item) {
        return "<rss version=\"2.0\"><channel><title>T</title><link>https://e.org/</link><description>D</description>"
                + item + "<item><title>ok</title></item></channel></rss>";
    }

    @Test
    public void rss20DocumentGivesChannelAndItems() {
        ParseResult result = parse(RSS, "application/rss+xml");
        RssChannel channel = ((RssFeed) ((Success) result).feed).channel;
        assertEquals("Example News", channel.title);
        assertEquals("https://example.org/", channel.link);
        assertEquals("Daily news", channel.description);
        assertEquals(2, ((List<?>) channel.items).size());

        RssItem first = (RssItem) item(channel.items, 0);
        assertEquals("First", first.title);
        assertEquals("https://example.org/1", first.link);
        assertEquals("One", first.description);
        assertEquals("a@example.org (Ann)", first.author);
        assertEquals(2, first.categories.size());
        assertEquals("https://example.org/c", first.categories.get(0).domain);
        assertEquals("Tech", first.categories.get(0).text);
        assertNull(first.categories.get(1).domain);
        assertEquals("", first.categories.get(1).text);
        // comments, enclosure URL, guid URL and source URL are compared through toString because
        // they are parsed into URL objects, not kept as text.
        assertEquals("https://example.org/1#comments", first.comments.toString());
        assertEquals("https://example.org/1.mp3", first.enclosure.url.toString());
        assertEquals(12345L, first.enclosure.length);
        assertEquals("audio/mpeg", first.enclosure.type);
        // isPermaLink="true" gives a UrlGuid, while the second item's guid has no attribute and
        // gives a StringGuid.
        assertEquals("https://example.org/1", ((UrlGuid) first.guid).url.toString());
        // The RFC 822 pubDate in GMT is compared as epoch milliseconds.
        assertEquals(1031391751000L, first.pubDate.getTime());
        assertEquals("https://other.example.org/rss", first.source.url.toString());
        assertEquals("Other", first.source.title);

        RssItem second = (RssItem) item(channel.items, 1);
        assertEquals("Second", second.title);
        assertEquals("tag-2", ((StringGuid) second.guid).value);
        assertNull(second.link);
        assertNull(second.enclosure);
        assertNull(second.pubDate);
        assertNull(second.comments);
    }

    @Test
    public void atomDocumentGivesFeedAndEntries() {
        ParseResult result = parse(ATOM, "application/atom+xml");
        AtomFeed feed = (AtomFeed) ((Success) result).feed;
        assertEquals("Example Feed", feed.title);
        assertEquals(2, feed.links.size());
        assertEquals("https://example.org/", feed.links.get(0).href);
        // String.valueOf is used so that a null rel would show as "null" in the failure message
        // rather than as a NullPointerException.
        assertEquals("alternate", String.valueOf(feed.links.get(0).rel));
        assertEquals("self", String.valueOf(feed.links.get(1).rel));
        // The entry without a title is left out.
        assertEquals(2, feed.entries.size());

        AtomEntry one = feed.entries.get(0);
        assertEquals("urn:uuid:1", one.id);
        assertEquals("urn:uuid:feed", one.feedId);
        assertEquals("Atom One", one.title);
        assertEquals("2003-12-13T18:30:02Z", one.updated);
        assertEquals("John", one.author);
        assertSame(ContentTypes.HTML, one.content.type);
        // The escaped markup in the html content arrives unescaped, because the XML parser
        // resolves the &lt; and &gt; entities.
        assertEquals("<p>Hi</p>", one.content.value);
        assertEquals("text", one.summary.type);
        assertEquals("Short", one.summary.value);
        assertEquals(2, one.links.size());
        Link enclosure = one.links.get(1);
        assertEquals("enclosure", String.valueOf(enclosure.rel));
        assertEquals("https://example.org/a1.mp3", enclosure.href);
        assertEquals("audio/mpeg", enclosure.type);
        assertEquals(Long.valueOf(1337), enclosure.length);

        AtomEntry two = feed.entries.get(1);
        assertEquals("Atom Two", two.title);
        // With no author element the author is an empty string, not null; with no content element
        // the content is still present, typed TEXT.
        assertEquals("", two.author);
        assertSame(ContentTypes.TEXT, two.content.type);
        assertNull(two.summary);
        assertTrue(two.links.isEmpty());
    }

    @Test
    public void documentsThatGiveNoFeed() {
        // A content type that is not a feed type stops parsing before the body is read, even
        // though the body is valid RSS.
        ParseResult html = parse(RSS, "text/html");
        assertEquals("text/html", ((UnsupportedMediaType) html).contentType);

        // An unclosed document makes the XML parser throw, and that SAXException is returned
        // inside a Failure.
        assertTrue(((Failure) parse("<rss version=\"2.0\"><channel>", "text/xml")).error instanceof SAXException);

        String oldRss = RSS.replace("version=\"2.0\"", "version=\"0.91\"");
        assertEquals("Unsupported RSS version: 0.91", failure(parse(oldRss, "application/xml")));
        // The replace removes the attribute together with its leading space, leaving a plain <rss>
        // tag.
        assertEquals("RSS version is missing", failure(parse(RSS.replace(" version=\"2.0\"", ""), "text/xml")));
        String untitled = RSS.replace("<title>Example News</title>", "");
        // The first item title is then taken as the channel's, so the channel must lose all titles.
        untitled = untitled.replace("<title>First</title>", "").replace("<title>Second</title>", "");
        assertEquals("Channel has no title", failure(parse(untitled, "text/xml")));
        assertEquals("Channel has no title", failure(parse("<rss version=\"2.0\"><item/></rss>", "text/xml")));

        String atomNoNamespace = ATOM.replace(" xmlns=\"http://www.w3.org/2005/Atom\"", "");
        // Without the Atom namespace the root element is not recognised, and the shared
        // UnknownFeed instance is returned; assertSame checks identity.
        assertSame(UnknownFeed.INSTANCE, parse(atomNoNamespace, "application/atom+xml"));
        assertSame(UnknownFeed.INSTANCE, parse("<html><body/></html>", "text/xml"));
        // Adding a second updated element to one entry fails the whole parse, unlike an RSS item
        // error, which stays inside its item.
        String twoUpdated = ATOM.replace("<entry><title>Atom Two</title>", "<entry><updated>x</updated><title>T</title>");
        assertEquals("atom:entry elements MUST contain exactly one atom:updated element",
                failure(parse(twoUpdated, "application/atom+xml")));

        // The stream throws on its first read, so the IOException is reported as a NetworkError
        // rather than as a parse Failure.
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        };
        ParseResult network = FeedParser.parse(broken, "application/rss+xml");
        assertEquals("connection reset", ((NetworkError) network).error.getMessage());
    }

    @Test
    public void brokenItems() {
        // An item error stays in that item's place; the items after it are still parsed.
        Object items = rssItems(rssWithItem(
                "<item><enclosure url=\"https://e.org/a.mp3\" type=\"audio/mpeg\"/></item>"));
        // The enclosure has a url and type but no length, which fails only that item.
        assertEquals("Enclosure length is missing", message(item(items, 0)));
        assertEquals("ok", ((RssItem) item(items, 1)).title);

        // "yesterday" is not a parsable date, so the item fails.
        items = rssItems(rssWithItem("<item><pubDate>yesterday</pubDate></item>"));
        assertEquals("Failed to parse pubDate as date", message(item(items, 0)));

        // isPermaLink="true" requires the guid text to be a URL, and "not a url" fails that item.
        items = rssItems(rssWithItem("<item><guid isPermaLink=\"true\">not a url</guid></item>"));
        assertEquals("Failed to parse guid as URL", message(item(items, 0)));

        // Two comments elements replace the whole item list with one error.
        items = rssItems(rssWithItem("<item><comments>https://e.org/c1</comments><comments>https://e.org/c2</comments></item>"));
        assertEquals("Expected 0 or 1 comments elements but got 2", message(items));
    }
}
