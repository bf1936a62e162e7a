package unnamed;

public final class RssChannel {
    public String title;
    public String link;
    public String description;
    /**
     * The boxed result of each item in document order, or one failure value for the whole list.
     */
    public Object items;
}
