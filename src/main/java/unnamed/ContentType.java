package unnamed;

/**
 * Type of Atom content: one of ContentTypes, or a CustomContentType.
 */
public interface ContentType {
}
