package unnamed;

import java.io.Serializable;

public final class Messages {

    public static String append(String text, int value) {
        return text + value;
    }

    /** A failure value holding an Exception with this message. */
    public static Serializable error(String message) {
        return kl.o(new Exception(message));
    }

    private Messages() {
    }
}
