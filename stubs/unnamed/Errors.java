// Stand-in for Gson's unsupported-type failure, called from Java.
package unnamed;

public final class Errors {
    public static void failWith(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
