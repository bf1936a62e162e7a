package unnamed;

/**
 * An RSS category: its text ("" when empty) and optional domain.
 */
public final class Category {
    public String domain;
    public String text;
}
