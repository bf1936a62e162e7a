/*
 * The root of a parsed RSS document: its single channel.
 */
package unnamed;

public final class RssFeed {
    public RssChannel channel;
}
