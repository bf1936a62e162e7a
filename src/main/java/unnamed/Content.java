package unnamed;

/**
 * An Atom entry's content: its type, its src ("" when inline) and its text.
 */
public final class Content {
    public final ContentType type;
    public final String src;
    public final String value;

    public Content(ContentType type, String src, String value) {
        this.type = type;
        this.src = src;
        this.value = value;
    }
}
