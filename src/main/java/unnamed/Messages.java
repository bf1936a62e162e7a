package unnamed;

import java.io.Serializable;
import kotlin.ResultKt;

public final class Messages {

    public static String append(String text, int value) {
        return text + value;
    }

    /** A failure value holding an Exception with this message. */
    public static Serializable error(String message) {
        return (Serializable) ResultKt.createFailure(new Exception(message));
    }

    private Messages() {
    }
}
