package unnamed;

/**
 * The content types Atom names: "text" (or none), "html" and "xhtml".
 */
public enum ContentTypes implements ContentType {
    TEXT,
    HTML,
    XHTML
}
