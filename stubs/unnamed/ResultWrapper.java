// Stand-in for kotlin's Result.success: a successful result is the value itself.
package unnamed;

public final class ResultWrapper {
    public static Object success(Object value) {
        return value;
    }
}
