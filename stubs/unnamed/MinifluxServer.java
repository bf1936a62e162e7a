// Stand-in for a Miniflux API server (the /v1/ endpoints the app calls), on com.sun.net.httpserver, keeping feeds and entries in memory.
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * GET feeds, GET/PUT/DELETE feeds/{id}, POST feeds, GET entries (status, starred, changed_after,
 * offset, limit; limit 0 or none sends all), PUT entries (entry_ids, status), PUT entries/{id}/bookmark.
 * Entries are listed by changed_at, then id, oldest first. Every change of status or bookmark sets
 * changed_at to the clock's time. Unknown ids answer 404, bad bodies 400.
 */
public final class MinifluxServer implements AutoCloseable {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").withZone(ZoneOffset.UTC);

    public static final class StoredFeed {
        public long id;
        public String title, feedUrl, siteUrl;
    }

    public static final class StoredEntry {
        public long id, feedId;
        public String status = "unread", title = "", url = "", commentsUrl = "", author = "", content = "";
        public boolean starred;
        public Instant publishedAt, createdAt, changedAt;
        /** Each enclosure: url, mime type, size. */
        public final List<Object[]> enclosures = new ArrayList<>();
    }

    public final Map<Long, StoredFeed> feeds = new TreeMap<>();
    public final Map<Long, StoredEntry> entries = new TreeMap<>();
    public Clock clock = Clock.systemUTC();
    private long nextId = 1;
    private final HttpServer server;

    /** Starts on a free port of 127.0.0.1. */
    public MinifluxServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/", this::handle);
        server.start();
    }

    /** The server URL an account setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized StoredFeed addFeed(String title, String feedUrl, String siteUrl) {
        StoredFeed feed = new StoredFeed();
        feed.id = nextId++;
        feed.title = title;
        feed.feedUrl = feedUrl;
        feed.siteUrl = siteUrl;
        feeds.put(feed.id, feed);
        return feed;
    }

    public synchronized StoredEntry addEntry(long feedId, String title, String url, Instant publishedAt) {
        StoredEntry entry = new StoredEntry();
        entry.id = nextId++;
        entry.feedId = feedId;
        entry.title = title;
        entry.url = url;
        entry.content = "<p>" + title + "</p>";
        entry.publishedAt = entry.createdAt = entry.changedAt = publishedAt.truncatedTo(ChronoUnit.SECONDS);
        entries.put(entry.id, entry);
        return entry;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /**
     * No credentials are checked here, while Miniflux answers 401 to any API request without a
     * valid X-Auth-Token or basic auth.
     */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().substring("/v1/".length()).split("/");
            String method = exchange.getRequestMethod();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Long id = path.length > 1 ? parseId(path[1]) : null;
            if (path[0].equals("feeds") && path.length == 1) {
                if (method.equals("GET")) {
                    JsonArray list = new JsonArray();
                    feeds.values().forEach(feed -> list.add(toJson(feed)));
                    send(exchange, 200, list);
                } else if (method.equals("POST")) {
                    createFeed(exchange, body);
                } else {
                    send(exchange, 405, null);
                }
            } else if (path[0].equals("feeds") && path.length == 2) {
                StoredFeed feed = id == null ? null : feeds.get(id);
                if (feed == null) {
                    send(exchange, 404, error("feed not found"));
                } else if (method.equals("GET")) {
                    send(exchange, 200, toJson(feed));
                } else if (method.equals("PUT")) {
                    JsonElement title = object(body).get("title");
                    if (title != null && !title.isJsonNull()) {
                        feed.title = title.getAsString();
                    }
                    send(exchange, 201, toJson(feed));
                } else if (method.equals("DELETE")) {
                    feeds.remove(feed.id);
                    entries.values().removeIf(entry -> entry.feedId == feed.id);
                    send(exchange, 204, null);
                } else {
                    send(exchange, 405, null);
                }
            } else if (path[0].equals("entries") && path.length == 1 && method.equals("GET")) {
                listEntries(exchange, query(exchange.getRequestURI().getRawQuery()));
            } else if (path[0].equals("entries") && path.length == 1 && method.equals("PUT")) {
                updateEntries(exchange, object(body));
            } else if (path[0].equals("entries") && path.length == 3 && path[2].equals("bookmark") && method.equals("PUT")) {
                StoredEntry entry = id == null ? null : entries.get(id);
                if (entry == null) {
                    send(exchange, 404, error("entry not found"));
                } else {
                    entry.starred = !entry.starred;
                    entry.changedAt = now();
                    send(exchange, 204, null);
                }
            } else {
                send(exchange, 404, error("route not found"));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private void createFeed(HttpExchange exchange, String body) throws IOException {
        JsonElement feedUrl = object(body).get("feed_url");
        if (feedUrl == null || !feedUrl.isJsonPrimitive()) {
            send(exchange, 400, error("feed_url is required"));
            return;
        }
        String url = feedUrl.getAsString();
        if (feeds.values().stream().anyMatch(feed -> feed.feedUrl.equals(url))) {
            send(exchange, 409, error("this feed already exists"));
            return;
        }
        // Miniflux downloads the new feed to learn its title and site URL, but here all three
        // fields just take the given feed_url.
        StoredFeed feed = addFeed(url, url, url);
        JsonObject answer = new JsonObject();
        answer.addProperty("feed_id", feed.id);
        send(exchange, 201, answer);
    }

    private void listEntries(HttpExchange exchange, Map<String, String> query) throws IOException {
        String status = query.get("status");
        String starred = query.get("starred");
        Long changedAfter = query.containsKey("changed_after") ? Long.valueOf(query.get("changed_after")) : null;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 100;
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        List<StoredEntry> matched = new ArrayList<>();
        for (StoredEntry entry : entries.values()) {
            if (status != null && !status.equals(entry.status)) continue;
            if (starred != null && (starred.equals("1") || starred.equals("true")) != entry.starred) continue;
            if (changedAfter != null && entry.changedAt.getEpochSecond() <= changedAfter) continue;
            matched.add(entry);
        }
        // Miniflux lists entries by published_at ascending unless its order and direction
        // parameters say otherwise, but here the order is always changed_at then id, and those
        // parameters are never read.
        matched.sort(Comparator.comparing((StoredEntry entry) -> entry.changedAt).thenComparingLong(entry -> entry.id));
        JsonArray list = new JsonArray();
        for (int i = offset; i < matched.size() && (limit <= 0 || i < offset + limit); i++) {
            list.add(toJson(matched.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", matched.size());
        answer.add("entries", list);
        send(exchange, 200, answer);
    }

    private void updateEntries(HttpExchange exchange, JsonObject body) throws IOException {
        String status = body.has("status") ? body.get("status").getAsString() : "";
        if (!status.equals("read") && !status.equals("unread") || !body.has("entry_ids")) {
            send(exchange, 400, error("invalid status or entry_ids"));
            return;
        }
        for (JsonElement id : body.getAsJsonArray("entry_ids")) {
            StoredEntry entry = entries.get(id.getAsLong());
            if (entry != null && !entry.status.equals(status)) {
                entry.status = status;
                entry.changedAt = now();
            }
        }
        send(exchange, 204, null);
    }

    private Instant now() {
        return clock.instant().truncatedTo(ChronoUnit.SECONDS);
    }

    /**
     * Miniflux sends more feed fields, such as user_id and category, but only these four are
     * written here.
     */
    private static JsonObject toJson(StoredFeed feed) {
        JsonObject json = new JsonObject();
        json.addProperty("id", feed.id);
        json.addProperty("title", feed.title);
        json.addProperty("feed_url", feed.feedUrl);
        json.addProperty("site_url", feed.siteUrl);
        return json;
    }

    /**
     * Miniflux also nests the entry's feed object in each entry, but here only feed_id stands for
     * it.
     */
    private static JsonObject toJson(StoredEntry entry) {
        JsonObject json = new JsonObject();
        json.addProperty("id", entry.id);
        json.addProperty("user_id", 1);
        json.addProperty("feed_id", entry.feedId);
        json.addProperty("status", entry.status);
        json.addProperty("title", entry.title);
        json.addProperty("url", entry.url);
        json.addProperty("comments_url", entry.commentsUrl);
        json.addProperty("published_at", TIME.format(entry.publishedAt));
        json.addProperty("created_at", TIME.format(entry.createdAt));
        json.addProperty("changed_at", TIME.format(entry.changedAt));
        json.addProperty("content", entry.content);
        json.addProperty("author", entry.author);
        json.addProperty("starred", entry.starred);
        JsonArray enclosures = new JsonArray();
        for (int i = 0; i < entry.enclosures.size(); i++) {
            Object[] enclosure = entry.enclosures.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", entry.id * 1000 + i);
            item.addProperty("user_id", 1);
            item.addProperty("entry_id", entry.id);
            item.addProperty("url", (String) enclosure[0]);
            item.addProperty("mime_type", (String) enclosure[1]);
            item.addProperty("size", (Number) enclosure[2]);
            enclosures.add(item);
        }
        json.add("enclosures", enclosures);
        return json;
    }

    private static JsonObject error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error_message", message);
        return json;
    }

    private static JsonObject object(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static Long parseId(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, JsonElement json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, code == 204 || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
