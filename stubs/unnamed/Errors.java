// Stand-in for the library's failure helpers.
package unnamed;

public final class Errors {
    /** Gson's failure for a type no factory handles: IllegalArgumentException with message + subject. */
    public static void failWith(Object subject, String message) {
        throw new IllegalArgumentException(message + subject);
    }
}
