// Stand-in for com.google.gson.JsonParser.parseString under its short name (B).
package unnamed;

import com.google.gson.JsonParser;

public final class tg1 {
    public static ca0 B(String json) {
        return ca0.of(JsonParser.parseString(json));
    }
}
