// Stand-in for com.google.gson.stream.JsonReader: hands on to Gson's reader; peek() gives the token as its ordinal + 1 (9 is NULL).
// Gson's IOExceptions pass through as they are, undeclared, as the callers expect.
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class JsonReader {
    public final com.google.gson.stream.JsonReader in;

    public JsonReader(com.google.gson.stream.JsonReader in) {
        this.in = in;
    }

    public JsonReader(Reader reader) {
        this(new com.google.gson.stream.JsonReader(reader));
    }

    public int peek() {
        try {
            return in.peek().ordinal() + 1;
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    public void nextNull() {
        try {
            in.nextNull();
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    public String nextString() {
        try {
            return in.nextString();
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    public void skipValue() {
        try {
            in.skipValue();
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    /** The path of the value just read when previous is set, else of the next one. */
    public String getPath(boolean previous) {
        return previous ? in.getPreviousPath() : in.getPath();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
