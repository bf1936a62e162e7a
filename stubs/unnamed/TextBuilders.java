// Stand-in for the library's "finish a pooled builder" helper; hands on to StringBuilders.
package unnamed;

public final class TextBuilders {
    public static String build(StringBuilder builder) {
        String text = builder.toString();
        StringBuilders.release(builder);
        return text;
    }
}
