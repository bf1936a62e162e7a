// Stand-in for com.google.gson.JsonParseException.
package unnamed;

public class JsonFailure extends com.google.gson.JsonParseException {
    public JsonFailure(String message) {
        super(message);
    }
}
