package unnamed;

/**
 * Steps of the generated equals/hashCode/toString of the records: each hash step adds a field's
 * hash to the running value and multiplies by the factor.
 */
public class DataClassHelpers {
    public static int hashString(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }

    public static int hashFlag(int hash, int factor, boolean value) {
        return (Boolean.hashCode(value) + hash) * factor;
    }

    public static void appendParts(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
