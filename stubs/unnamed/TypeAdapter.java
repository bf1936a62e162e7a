// Stand-in for com.google.gson.TypeAdapter: subclasses read through the JsonReader stand-in; Gson's read hands on to that.
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter extends com.google.gson.TypeAdapter<Object> {
    /** Reader failures pass through unchecked (see JsonReader); the two URL failures are the checked ones callers declare. */
    public abstract Object read(JsonReader in) throws MalformedURLException, UnknownHostException;

    @Override
    public final Object read(com.google.gson.stream.JsonReader in) throws IOException {
        return read(new JsonReader(in));
    }

    /** The adapters here only read. */
    @Override
    public void write(JsonWriter out, Object value) {
        throw new UnsupportedOperationException(getClass().getName() + " only reads");
    }
}
