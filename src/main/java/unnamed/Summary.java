package unnamed;

/**
 * An Atom entry's summary; type is the type attribute as written ("" when absent).
 */
public final class Summary {
    public String type;
    public String value;
}
