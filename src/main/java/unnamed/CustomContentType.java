package unnamed;

/**
 * Any other Atom content type, kept as written (a media type such as "image/png").
 */
public final class CustomContentType implements ContentType {
    public String name;
}
