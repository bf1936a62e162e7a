/*
 * Turns a feed body and its content type into a ParseResult. parse checks the media type, builds a
 * DOM with a shared, lazily created DocumentBuilder, and picks RSS or Atom from the root element.
 * It then hands the document to parseRssFeedDocument or parseAtomFeedDocument. Each helper returns
 * either a feed object or a Kotlin Result failure, and parse turns that into Success or Failure.
 * Stream read errors come back as NetworkError, and other media types come back as
 * UnsupportedMediaType. Most value objects are filled field by field and then published after a
 * store-store fence.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public abstract class FeedParser {

    /**
     * The builder is created on the first getValue from LazyInitializer and is then shared by
     * every call to parse. Kotlin's lazy with no mode argument synchronizes that first creation,
     * so concurrent first calls still produce one instance.
     */
    public static final Lazy documentBuilder;

    static {
        LazyInitializer initializer = new LazyInitializer(1);
        documentBuilder = LazyKt.lazy(initializer);
    }

    /**
     * Returns UnsupportedMediaType without reading the body when the type is none of the four
     * accepted XML types. Otherwise the outcome is mapped to Success, Failure, UnknownFeed or
     * NetworkError. The Failures.unreachable branch returns null.
     */
    public static final ParseResult parse(InputStream body, String contentType) {
        // These are case-sensitive prefix tests, so parameters after the type still pass.
        // "application/rss+xml; charset=UTF-8" is accepted, while "Application/RSS+XML" or
        // "text/html" gets UnsupportedMediaType carrying the given string.
        if (!StringsKt.startsWith(contentType, "application/rss+xml", false)
                && !StringsKt.startsWith(contentType, "application/atom+xml", false)
                && !StringsKt.startsWith(contentType, "application/xml", false)
                && !StringsKt.startsWith(contentType, "text/xml", false)) {
            UnsupportedMediaType unsupported = new UnsupportedMediaType();
            unsupported.contentType = contentType;
            VarHandle.storeStoreFence();
            return unsupported;
        }

        Object parsed;
        try {
            // Any throwable from the parse, whether an XML syntax error or a read error on the
            // stream, is captured as a Kotlin Result failure rather than propagating, so the
            // branches below can sort it by type.
            parsed = ((DocumentBuilder) documentBuilder.getValue()).parse(body);
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        // A null error means parsed holds the Document, and the cast below relies on that.
        Throwable parseError = CoroutineUtils.exceptionOrNull(parsed);
        ParseResult result;
        if (parseError == null) {
            Document document = (Document) parsed;
            Element root = document.getDocumentElement();
            // Atom needs the tag name feed and an xmlns attribute exactly equal to the Atom
            // namespace string. So a root written as atom:feed, or a feed element without that
            // default namespace, falls to UNKNOWN. Any root tagged rss counts as RSS; its version
            // is checked later.
            FeedType feedType = Intrinsics.areEqual(root.getTagName(), "feed")
                    && Intrinsics.areEqual(root.getAttribute("xmlns"), "http://www.w3.org/2005/Atom") ? FeedType.ATOM
                    : Intrinsics.areEqual(root.getTagName(), "rss") ? FeedType.RSS : FeedType.UNKNOWN;
            // The branches go by ordinal: 0 runs the Atom helper, 1 the RSS helper, 2 yields
            // UnknownFeed, and any other value reaches Failures.unreachable and returns null.
            int ordinal = feedType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Failures.unreachable();
                        return null;
                    }
                    result = UnknownFeed.INSTANCE;
                } else {
                    // Any value that is not a failure (kotlin.Result.Failure) is taken to be an RssFeed and wrapped in
                    // Success before the error check below.
                    Object feed = parseRssFeedDocument(document);
                    if (!(feed instanceof kotlin.Result.Failure)) {
                        RssFeed rssFeed = (RssFeed) feed;
                        Success success = new Success();
                        success.feed = rssFeed;
                        VarHandle.storeStoreFence();
                        feed = success;
                    }
                    // Together with the wrap above, this leaves feed as either Success or a
                    // Failure holding the helper's throwable before the cast to ParseResult.
                    Throwable feedError = CoroutineUtils.exceptionOrNull(feed);
                    if (feedError != null) {
                        Failure failure = new Failure();
                        feed = failure;
                        failure.error = feedError;
                        VarHandle.storeStoreFence();
                    }
                    result = (ParseResult) feed;
                }
            } else {
                // This is the same wrap-then-check sequence as the RSS branch, for AtomFeed. An
                // Atom document whose entries break a rule never gets here as a feed, because the
                // helper then returns a failure.
                Object feed = parseAtomFeedDocument(document);
                if (!(feed instanceof kotlin.Result.Failure)) {
                    AtomFeed atomFeed = (AtomFeed) feed;
                    Success success = new Success();
                    success.feed = atomFeed;
                    VarHandle.storeStoreFence();
                    feed = success;
                }
                Throwable feedError = CoroutineUtils.exceptionOrNull(feed);
                if (feedError != null) {
                    Failure failure = new Failure();
                    feed = failure;
                    failure.error = feedError;
                    VarHandle.storeStoreFence();
                }
                result = (ParseResult) feed;
            }
        } else if (parseError instanceof SAXException) {
            Failure failure = new Failure();
            result = failure;
            failure.error = parseError;
            VarHandle.storeStoreFence();
        } else {
            // Read errors on the stream become NetworkError. Any other throwable, such as a
            // runtime exception from the builder, is replaced by a new IllegalStateException with
            // no message or cause.
            if (!(parseError instanceof IOException)) {
                throw new IllegalStateException();
            }
            NetworkError networkError = new NetworkError();
            result = networkError;
            networkError.error = parseError;
            VarHandle.storeStoreFence();
        }
        return result;
    }

    // Returns the parsed RssFeed or a failure value.
    private static final Object parseRssFeedDocument(Document document) {
        // The version is read from the root element's attributes. An absent attribute and a blank
        // one such as version=" " both end in "RSS version is missing".
        Node versionNode = document.getDocumentElement().getAttributes().getNamedItem("version");
        String version;
        if (versionNode != null) {
            version = versionNode.getTextContent();
        } else {
            version = null;
        }
        Object result;
        if (version != null && !StringsKt.isBlank(version)) {
            // Only the exact string 2.0 is accepted, and it is not trimmed. For example,
            // version="0.92" yields "Unsupported RSS version: 0.92", and "2.0 " with a trailing
            // space is refused too.
            if (version.equals("2.0")) {
                RssVersion rssVersion = RssVersion.RSS_2_0;
                // getElementsByTagName searches all descendants in document order, so the first
                // channel element anywhere under the root is used. Its title, link and description
                // below are likewise the first matching descendants, which can sit inside an item.
                Node channelNode = document.getDocumentElement().getElementsByTagName("channel").item(0);
                Element channel = (Element) channelNode;
                // A missing channel has no title either.
                Node channelTitleNode = channel != null ? channel.getElementsByTagName("title").item(0) : null;
                String channelTitle;
                // The three channel fields are required in the order title, link, description, and
                // the first one absent decides the error. An empty element such as <link/> has
                // empty text content rather than null, so it passes.
                if (channelTitleNode != null && (channelTitle = channelTitleNode.getTextContent()) != null) {
                    Node channelLinkNode = channel.getElementsByTagName("link").item(0);
                    String channelLink;
                    if (channelLinkNode != null && (channelLink = channelLinkNode.getTextContent()) != null) {
                        Node channelDescriptionNode = channel.getElementsByTagName("description").item(0);
                        String channelDescription;
                        if (channelDescriptionNode != null
                                && (channelDescription = channelDescriptionNode.getTextContent()) != null) {
                            // The channel is looked up again for the item list. Since the title
                            // check already needed a non-null channel, this finds the same first
                            // channel element.
                            Element channelElement = (Element) document.getDocumentElement()
                                    .getElementsByTagName("channel").item(0);
                            Serializable items;
                            if (channelElement != null) {
                                // Item elements are collected from all descendants of the channel.
                                // items ends up either as the list of per-item results or as one
                                // failure standing for the whole list.
                                ArrayList itemNodes = DomUtils.toList(channelElement.getElementsByTagName("item"));
                                ArrayList itemElements = new ArrayList<>();
                                for (Object itemNode : itemNodes) {
                                    if (itemNode instanceof Element) {
                                        itemElements.add(itemNode);
                                    }
                                }
                                // Items are handled in document order with a manual index. The
                                // exit branch publishes parsedItems as the item list, whereas a
                                // comments error breaks out with a failure instead.
                                ArrayList parsedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemElements, 10));
                                int itemCount = itemElements.size();
                                int itemIndex = 0;
                                while (true) {
                                    if (itemIndex >= itemCount) {
                                        items = parsedItems;
                                        break;
                                    }
                                    Element itemElement = (Element) itemElements.get(itemIndex);
                                    itemIndex++;
                                    // The item link is optional plain text. Unlike comments,
                                    // enclosure, guid and source, it is never parsed as a URL.
                                    Node linkNode = itemElement.getElementsByTagName("link").item(0);
                                    String link = linkNode != null ? linkNode.getTextContent() : null;

                                    // Each category keeps its optional domain attribute and its
                                    // text, and never produces an error. For <category
                                    // domain="x">News</category> this gives domain x and text
                                    // News; a null text falls back to the empty string.
                                    ArrayList categoryNodes = DomUtils.toList(
                                            itemElement.getElementsByTagName("category"));
                                    ArrayList categoryElements = new ArrayList<>();
                                    for (Object categoryNode : categoryNodes) {
                                        if (categoryNode instanceof Element) {
                                            categoryElements.add(categoryNode);
                                        }
                                    }
                                    ArrayList categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryElements, 10));
                                    for (Object categoryElement : categoryElements) {
                                        Node categoryNode = (Element) categoryElement;
                                        Node domainNode = categoryNode.getAttributes().getNamedItem("domain");
                                        String domain = domainNode != null ? domainNode.getTextContent() : null;
                                        String text = categoryNode.getTextContent();
                                        if (text == null) {
                                            text = "";
                                        }
                                        Category category = new Category();
                                        category.domain = domain;
                                        category.text = text;
                                        VarHandle.storeStoreFence();
                                        categories.add(category);
                                    }

                                    ArrayList commentNodes = DomUtils.toList(
                                            itemElement.getElementsByTagName("comments"));
                                    ArrayList commentElements = new ArrayList<>();
                                    for (Object commentNode : commentNodes) {
                                        if (commentNode instanceof Element) {
                                            commentElements.add(commentNode);
                                        }
                                    }
                                    // More than one comments element aborts the whole item list,
                                    // not just this item. items becomes a failure with a message
                                    // built from the count, the loop ends, and items already
                                    // parsed are dropped.
                                    if (commentElements.size() > 1) {
                                        String message = Messages.append(
                                                "Expected 0 or 1 comments elements but got ", commentElements.size());
                                        items = (Serializable) ResultKt.createFailure(new Exception(message));
                                        break;
                                    }
                                    URL comments;
                                    if (commentElements.isEmpty()) {
                                        comments = null;
                                    } else {
                                        Object commentsUrl;
                                        try {
                                            // The comments text goes to URI.create unchanged and
                                            // then to toURL, which needs an absolute URI with a
                                            // known protocol. A relative path such as /c, or text
                                            // padded with whitespace, throws, and like the count
                                            // check this fails the whole item list.
                                            commentsUrl = URI.create(((Element) CollectionsKt.first(commentElements)).getTextContent())
                                                    .toURL();
                                        } catch (Throwable e) {
                                            commentsUrl = ResultKt.createFailure(e);
                                        }
                                        if (CoroutineUtils.exceptionOrNull(commentsUrl) != null) {
                                            String message = Messages.append(
                                                    "Expected 0 or 1 comments elements but got ",
                                                    commentElements.size());
                                            items = (Serializable) ResultKt.createFailure(new Exception(message));
                                            break;
                                        }
                                        comments = (URL) commentsUrl;
                                    }

                                    // Only the first enclosure descendant is read, and an item
                                    // with none gets a null enclosure.
                                    Node enclosureNode = itemElement.getElementsByTagName("enclosure").item(0);
                                    Object parsedItem;
                                    // Errors found inside this labelled block affect only this
                                    // item. Each check stores an error value in parsedItem and
                                    // jumps to the ResultBox step, so the error is boxed in place
                                    // of an RssItem and the loop goes on. For example, three items
                                    // where the second has length="abc" give three entries, the
                                    // middle one holding "Failed to parse enclosure length".
                                    parseItem: {
                                        Enclosure enclosure;
                                        if (enclosureNode != null) {
                                            // When an enclosure is present, its url, length and
                                            // type attributes are all required and are checked in
                                            // that order, so the first one that is missing or bad
                                            // names the error.
                                            Node urlAttribute = enclosureNode.getAttributes().getNamedItem("url");
                                            String urlText;
                                            if (urlAttribute == null
                                                    || (urlText = urlAttribute.getTextContent()) == null) {
                                                parsedItem = Messages.error("Enclosure URL is missing");
                                                break parseItem;
                                            }
                                            Object enclosureUrl;
                                            try {
                                                // The URL rules are the same as for comments: a
                                                // relative or non-absolute value fails, here with
                                                // "Failed to parse enclosure URL".
                                                enclosureUrl = URI.create(urlText).toURL();
                                            } catch (Throwable e) {
                                                enclosureUrl = ResultKt.createFailure(e);
                                            }
                                            if (CoroutineUtils.exceptionOrNull(enclosureUrl) != null) {
                                                parsedItem = Messages.error("Failed to parse enclosure URL");
                                                break parseItem;
                                            }
                                            URL url = (URL) enclosureUrl;
                                            Node lengthAttribute = enclosureNode.getAttributes().getNamedItem("length");
                                            String lengthText;
                                            if (lengthAttribute == null
                                                    || (lengthText = lengthAttribute.getTextContent()) == null) {
                                                parsedItem = Messages.error("Enclosure length is missing");
                                                break parseItem;
                                            }
                                            Object parsedLength;
                                            try {
                                                // Long.parseLong takes only a base-10 integer with
                                                // an optional sign. So "1024" gives 1024, while "1
                                                // 024", "1.5" or an empty attribute fail. No range
                                                // check follows, so "-1" is stored as -1.
                                                parsedLength = Long.parseLong(lengthText);
                                            } catch (Throwable e) {
                                                parsedLength = ResultKt.createFailure(e);
                                            }
                                            if (CoroutineUtils.exceptionOrNull(parsedLength) != null) {
                                                parsedItem = Messages.error("Failed to parse enclosure length");
                                                break parseItem;
                                            }
                                            long length = ((Number) parsedLength).longValue();
                                            Node typeAttribute = enclosureNode.getAttributes().getNamedItem("type");
                                            String type;
                                            if (typeAttribute == null
                                                    || (type = typeAttribute.getTextContent()) == null) {
                                                parsedItem = Messages.error("Enclosure type is missing");
                                                break parseItem;
                                            }
                                            enclosure = new Enclosure();
                                            enclosure.url = url;
                                            enclosure.length = length;
                                            enclosure.type = type;
                                            VarHandle.storeStoreFence();
                                        } else {
                                            enclosure = null;
                                        }

                                        Node pubDateNode = itemElement.getElementsByTagName("pubDate").item(0);
                                        String pubDateText;
                                        String pubDateValue;
                                        // The pubDate text is trimmed before parsing, so line
                                        // breaks around the date inside the element do not matter.
                                        // An absent pubDate leaves the date null without error.
                                        if (pubDateNode != null && (pubDateText = pubDateNode.getTextContent()) != null) {
                                            pubDateValue = StringsKt.trim(pubDateText).toString();
                                        } else {
                                            pubDateValue = null;
                                        }
                                        Date pubDate;
                                        if (pubDateValue != null) {
                                            Object parsedDate;
                                            try {
                                                // DateFormats.pubDateFormat decides which text is
                                                // accepted, and any throwable from it becomes this
                                                // item's error.
                                                parsedDate = DateFormats.pubDateFormat.parse(pubDateValue);
                                            } catch (Throwable e) {
                                                parsedDate = ResultKt.createFailure(e);
                                            }
                                            if (CoroutineUtils.exceptionOrNull(parsedDate) != null) {
                                                parsedItem = Messages.error("Failed to parse pubDate as date");
                                                break parseItem;
                                            }
                                            pubDate = (Date) parsedDate;
                                        } else {
                                            pubDate = null;
                                        }

                                        Node guidNode = itemElement.getElementsByTagName("guid").item(0);
                                        Guid guid;
                                        if (guidNode != null) {
                                            Node permaLinkAttribute = guidNode.getAttributes()
                                                    .getNamedItem("isPermaLink");
                                            // Only an isPermaLink attribute exactly equal to true
                                            // makes the guid a URL. An absent attribute, "false"
                                            // or "TRUE" all keep the raw text as a StringGuid. A
                                            // permalink guid whose text is not an absolute URL
                                            // fails the item.
                                            if (Intrinsics.areEqual(permaLinkAttribute != null
                                                    ? permaLinkAttribute.getTextContent()
                                                    : null, "true")) {
                                                Object guidUrl;
                                                try {
                                                    guidUrl = URI.create(guidNode.getTextContent()).toURL();
                                                } catch (Throwable e) {
                                                    guidUrl = ResultKt.createFailure(e);
                                                }
                                                if (CoroutineUtils.exceptionOrNull(guidUrl) != null) {
                                                    parsedItem = Messages.error("Failed to parse guid as URL");
                                                    break parseItem;
                                                }
                                                URL url = (URL) guidUrl;
                                                UrlGuid urlGuid = new UrlGuid();
                                                guid = urlGuid;
                                                urlGuid.url = url;
                                                VarHandle.storeStoreFence();
                                            } else {
                                                String value = guidNode.getTextContent();
                                                StringGuid stringGuid = new StringGuid();
                                                guid = stringGuid;
                                                stringGuid.value = value;
                                                VarHandle.storeStoreFence();
                                            }
                                        } else {
                                            guid = null;
                                        }

                                        // A source element must carry a url attribute that parses
                                        // as a URL. Its text content becomes the title, so an
                                        // empty element gives an empty title.
                                        Node sourceNode = itemElement.getElementsByTagName("source").item(0);
                                        Source source;
                                        if (sourceNode != null) {
                                            Node sourceUrlAttribute = sourceNode.getAttributes().getNamedItem("url");
                                            if (sourceUrlAttribute == null) {
                                                parsedItem = Messages.error("Source URL is missing");
                                                break parseItem;
                                            }
                                            String sourceUrlText = sourceUrlAttribute.getTextContent();
                                            if (sourceUrlText == null) {
                                                parsedItem = Messages.error("Source URL is missing");
                                                break parseItem;
                                            }
                                            Object sourceUrl;
                                            try {
                                                sourceUrl = URI.create(sourceUrlText).toURL();
                                            } catch (Throwable e) {
                                                sourceUrl = ResultKt.createFailure(e);
                                            }
                                            if (CoroutineUtils.exceptionOrNull(sourceUrl) != null) {
                                                parsedItem = Messages.error("Failed to parse source URL");
                                                break parseItem;
                                            }
                                            URL url = (URL) sourceUrl;
                                            String sourceTitle = sourceNode.getTextContent();
                                            source = new Source();
                                            source.url = url;
                                            source.title = sourceTitle;
                                            VarHandle.storeStoreFence();
                                        } else {
                                            source = null;
                                        }

                                        // Title, description and author are optional. Each is read
                                        // as the first matching descendant's text, or null when
                                        // the element is absent.
                                        Node titleNode = itemElement.getElementsByTagName("title").item(0);
                                        String title = titleNode != null ? titleNode.getTextContent() : null;
                                        Node descriptionNode = itemElement.getElementsByTagName("description").item(0);
                                        String description = descriptionNode != null
                                                ? descriptionNode.getTextContent()
                                                : null;
                                        Node authorNode = itemElement.getElementsByTagName("author").item(0);
                                        String author = authorNode != null ? authorNode.getTextContent() : null;
                                        // This point is reached only when every check above
                                        // passed, and parsedItem then holds the finished item.
                                        RssItem rssItem = new RssItem();
                                        parsedItem = rssItem;
                                        rssItem.title = title;
                                        rssItem.link = link;
                                        rssItem.description = description;
                                        rssItem.author = author;
                                        rssItem.categories = categories;
                                        rssItem.comments = comments;
                                        rssItem.enclosure = enclosure;
                                        rssItem.guid = guid;
                                        rssItem.pubDate = pubDate;
                                        rssItem.source = source;
                                        VarHandle.storeStoreFence();
                                    }
                                    // Both outcomes, the RssItem or the per-item error value, are
                                    // wrapped by ResultBox.of. parsedItems therefore keeps one
                                    // entry per item element, in document order.
                                    parsedItems.add(ResultBox.of(parsedItem));
                                }
                            } else {
                                // The error value takes the place of the item list, while the
                                // channel and feed are still built around it.
                                items = Messages.error("Missing element: channel");
                            }
                            // The channel is built even when items is a failure. A feed that comes
                            // back as a success can therefore still carry a failed item list, and
                            // a reader of items has to check it separately.
                            RssChannel rssChannel = new RssChannel();
                            rssChannel.title = channelTitle;
                            rssChannel.link = channelLink;
                            rssChannel.description = channelDescription;
                            rssChannel.items = items;
                            VarHandle.storeStoreFence();
                            RssFeed rssFeed = new RssFeed();
                            rssFeed.channel = rssChannel;
                            VarHandle.storeStoreFence();
                            result = rssFeed;
                        } else {
                            // A missing channel field returns an error for the whole feed, unlike
                            // item errors, which stay inside the item list.
                            result = Messages.error("Channel has no description");
                        }
                    } else {
                        result = Messages.error("Channel has no link");
                    }
                } else {
                    result = Messages.error("Channel has no title");
                }
            } else {
                // The text after the colon is the version exactly as written, for example
                // "Unsupported RSS version: 0.91".
                String message = "Unsupported RSS version: ".concat(version);
                result = ResultKt.createFailure(new Exception(message));
            }
        } else {
            result = Messages.error("RSS version is missing");
        }
        return result;
    }

    // Returns the parsed AtomFeed or a failure value.
    private static final Object parseAtomFeedDocument(Document document) {
        // The feed fails as a whole at the first bad feed-level link, when the feed id is missing,
        // or when any entry breaks a rule below. Entries lacking an id or title are skipped
        // instead of failing the feed.
        Element root = document.getDocumentElement();
        // The first title descendant in document order is taken as the feed title, which can be an
        // entry's title when the feed has none of its own. When none exists, the result is
        // "Channel has no title", the message the RSS path also uses.
        Node feedTitleNode = root.getElementsByTagName("title").item(0);
        String feedTitle = feedTitleNode != null ? feedTitleNode.getTextContent() : null;
        Object result;
        if (feedTitle != null) {
            // Feed links come only from direct children of the root whose tag name is exactly
            // link, unlike entry links, which take every descendant. Text and comment nodes are
            // filtered out first.
            ArrayList childNodes = DomUtils.toList(root.getChildNodes());
            ArrayList childElements = new ArrayList<>();
            for (Object childNode : childNodes) {
                if (childNode instanceof Element) {
                    childElements.add(childNode);
                }
            }
            ArrayList linkElements = new ArrayList<>();
            for (Object childElement : childElements) {
                if (Intrinsics.areEqual(((Element) childElement).getTagName(), "link")) {
                    linkElements.add(childElement);
                }
            }
            ArrayList feedLinks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(linkElements, 10));
            for (Object linkElement : linkElements) {
                // LinkParser.parse yields a link or a failure. The first failure ends the whole
                // parse with that throwable, before any entry is looked at.
                Object link = LinkParser.parse((Element) linkElement);
                Throwable linkError = CoroutineUtils.exceptionOrNull(link);
                if (linkError != null) {
                    return ResultKt.createFailure(linkError);
                }
                feedLinks.add(link);
            }
            // TEXT is kept in a local because it serves both for a content element typed empty or
            // text and for an entry with no content element.
            ContentTypes textType = ContentTypes.TEXT;
            // The feed id is the first id element anywhere in the document, searched from the
            // document itself. Without one, entries becomes an error and the whole feed fails
            // below.
            Node feedIdNode = document.getElementsByTagName("id").item(0);
            String feedId = feedIdNode != null ? feedIdNode.getTextContent() : null;
            Object entries;
            if (feedId != null) {
                // Entries are every entry element in the document, visited by index over the range
                // 0 until the node count. A feed with no entries therefore yields an empty list
                // rather than an error.
                NodeList entryNodes = document.getElementsByTagName("entry");
                IntRange range = RangesKt.until(0, entryNodes.getLength());
                ArrayList entryList = new ArrayList<>();
                Iterator iterator = range.iterator();
                // A rule violation inside an entry assigns an error to entries and leaves this
                // loop, which fails the whole feed. The label lets the nested link loop break out
                // of this outer loop as well.
                entryLoop: while (true) {
                    IntIterator rangeIterator = (IntIterator) iterator;
                    if (!rangeIterator.hasNext()) {
                        entries = entryList;
                        break;
                    }
                    Element entry = (Element) entryNodes.item(rangeIterator.nextInt());
                    Node entryIdNode = entry.getElementsByTagName("id").item(0);
                    String entryId = entryIdNode != null ? entryIdNode.getTextContent() : null;
                    AtomEntry atomEntry;
                    Node entryTitleNode;
                    String entryTitle;
                    // An entry needs an id and a title, each read as its first matching
                    // descendant. Without either, the entry is left out of the list silently
                    // rather than failing the feed.
                    if (entryId != null && (entryTitleNode = entry.getElementsByTagName("title").item(0)) != null
                            && (entryTitle = entryTitleNode.getTextContent()) != null) {
                        // Zero content elements give empty text content, exactly one is parsed,
                        // and two or more fail the whole feed.
                        NodeList contentNodes = entry.getElementsByTagName("content");
                        int contentCount = contentNodes.getLength();
                        Content content;
                        if (contentCount != 0) {
                            if (contentCount != 1) {
                                entries = Messages.error("Feed entry has more than one content element");
                                break;
                            }
                            Element contentElement = (Element) contentNodes.item(0);
                            // getAttribute returns an empty string for an absent attribute, so
                            // after trimming, a missing type or src counts as empty.
                            String type = StringsKt.trim(contentElement.getAttribute("type")).toString();
                            String src = StringsKt.trim(contentElement.getAttribute("src")).toString();
                            // A src without a type is refused. For example, <content src="a.mp4"/>
                            // fails, while <content type="video/mp4" src="a.mp4"/> is accepted as
                            // a custom type.
                            if (type.length() == 0 && src.length() > 0) {
                                entries = Messages.error("Content type is missing");
                                break;
                            }
                            ContentType contentType;
                            // Type names are matched case-sensitively. Empty or text maps to TEXT,
                            // html and xhtml map to their constants, and anything else, such as
                            // image/png or HTML in capitals, becomes a CustomContentType holding
                            // the trimmed name.
                            switch (type) {
                                case "":
                                case "text":
                                    contentType = textType;
                                    break;
                                case "html":
                                    contentType = ContentTypes.HTML;
                                    break;
                                case "xhtml":
                                    contentType = ContentTypes.XHTML;
                                    break;
                                default:
                                    CustomContentType customType = new CustomContentType();
                                    contentType = customType;
                                    customType.name = type;
                                    VarHandle.storeStoreFence();
                                    break;
                            }
                            // getTextContent joins the text of all descendants without their tags,
                            // so child elements of the content element are flattened into one
                            // string.
                            String contentValue = contentElement.getTextContent();
                            content = new Content(contentType, src, contentValue);
                        } else {
                            // With no content element, the entry still gets a TEXT Content with
                            // empty source and value, so content is never null.
                            content = new Content(textType, "", "");
                        }

                        // Summary follows the content rule: none gives null, one is read with its
                        // trimmed type and full text, and two or more fail the whole feed. Unlike
                        // content, the summary type stays a raw string.
                        NodeList summaryNodes = entry.getElementsByTagName("summary");
                        int summaryCount = summaryNodes.getLength();
                        Summary summary;
                        if (summaryCount != 0) {
                            if (summaryCount != 1) {
                                entries = Messages.error("Feed entry has more than one summary element");
                                break;
                            }
                            Element summaryElement = (Element) summaryNodes.item(0);
                            String summaryType = StringsKt.trim(summaryElement.getAttribute("type")).toString();
                            String summaryValue = summaryElement.getTextContent();
                            summary = new Summary();
                            summary.type = summaryType;
                            summary.value = summaryValue;
                            VarHandle.storeStoreFence();
                        } else {
                            summary = null;
                        }

                        // Exactly one updated descendant is required, so zero or two both fail the
                        // whole feed. The text is kept as a string and is not parsed as a date.
                        NodeList updatedNodes = entry.getElementsByTagName("updated");
                        if (updatedNodes.getLength() != 1) {
                            entries = Messages.error("atom:entry elements MUST contain exactly one atom:updated element");
                            break;
                        }
                        String updated = updatedNodes.item(0).getTextContent();
                        if (updated == null) {
                            entries = Messages.error("atom:updated element shouldn't be empty");
                            break;
                        }

                        // The author is the first name inside the first author descendant. A
                        // missing author or name gives an empty string rather than null.
                        Node authorNode = entry.getElementsByTagName("author").item(0);
                        Node nameNode;
                        String author;
                        if (authorNode == null || !(authorNode instanceof Element)
                                || (nameNode = ((Element) authorNode).getElementsByTagName("name").item(0)) == null
                                || (author = nameNode.getTextContent()) == null) {
                            author = "";
                        }

                        // Entry links are every link descendant of the entry, each parsed with
                        // LinkParser. A single bad link fails the whole feed through the labelled
                        // break.
                        ArrayList entryLinkNodes = DomUtils.toList(entry.getElementsByTagName("link"));
                        ArrayList entryLinkElements = new ArrayList<>();
                        for (Object entryLinkNode : entryLinkNodes) {
                            if (entryLinkNode instanceof Element) {
                                entryLinkElements.add(entryLinkNode);
                            }
                        }
                        ArrayList entryLinks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entryLinkElements, 10));
                        for (Object entryLinkElement : entryLinkElements) {
                            Object link = LinkParser.parse((Element) entryLinkElement);
                            Throwable linkError = CoroutineUtils.exceptionOrNull(link);
                            if (linkError != null) {
                                entries = ResultKt.createFailure(linkError);
                                break entryLoop;
                            }
                            entryLinks.add(link);
                        }
                        atomEntry = new AtomEntry();
                        atomEntry.id = entryId;
                        atomEntry.feedId = feedId;
                        atomEntry.title = entryTitle;
                        // atom:published is optional; without it the entry counts as published when updated.
                        Node publishedNode = entry.getElementsByTagName("published").item(0);
                        atomEntry.published = publishedNode != null ? publishedNode.getTextContent() : updated;
                        atomEntry.updated = updated;
                        atomEntry.author = author;
                        atomEntry.content = content;
                        atomEntry.links = entryLinks;
                        atomEntry.summary = summary;
                        VarHandle.storeStoreFence();
                    } else {
                        atomEntry = null;
                    }
                    // Entries skipped for lacking an id or title are dropped here, so the list can
                    // be shorter than the number of entry elements.
                    if (atomEntry != null) {
                        entryList.add(atomEntry);
                    }
                }
            } else {
                // A missing feed id fails the whole feed even when every entry is well formed.
                entries = Messages.error("Feed ID is missing");
            }
            // Any error left in entries, from the id check or an entry rule, becomes a failure for
            // the whole feed. Otherwise the collected entries and the feed links form the
            // AtomFeed.
            Throwable entriesError = CoroutineUtils.exceptionOrNull(entries);
            if (entriesError == null) {
                List entryItems = (List) entries;
                AtomFeed atomFeed = new AtomFeed();
                atomFeed.title = feedTitle;
                atomFeed.links = feedLinks;
                atomFeed.entries = entryItems;
                VarHandle.storeStoreFence();
                result = atomFeed;
            } else {
                result = ResultKt.createFailure(entriesError);
            }
        } else {
            // This is the same message as the RSS channel title check, so the two formats cannot
            // be told apart by it.
            result = Messages.error("Channel has no title");
        }
        return result;
    }
}
