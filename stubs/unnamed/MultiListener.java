// Stand-in for the library's listener kinds; failWithState throws with the state appended to the message.
package unnamed;

public final class MultiListener {
    public static void failWithState(Object state, String message) {
        throw new IllegalStateException(message + state);
    }
}
