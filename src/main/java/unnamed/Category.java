package unnamed;

/** A category of a feed or item: its text and the optional domain naming its scheme. */
public final class Category {
    public String domain;
    public String text;
}
