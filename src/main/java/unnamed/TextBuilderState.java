/*
 * Mutable holder for a text string, a string builder and a generated flag.
 */
package unnamed;

public final class TextBuilderState {
    public String text;
    public StringBuilder builder;
    public boolean generated;
}
