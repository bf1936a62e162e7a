// Stand-in for com.google.gson.JsonSyntaxException (final in Gson): the same kind of JsonParseException.
package unnamed;

public class JsonSyntaxException extends com.google.gson.JsonParseException {
    public JsonSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
