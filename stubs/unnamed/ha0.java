// Stand-in for com.google.gson.JsonPrimitive: the value (string, number or boolean) in c.
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class ha0 extends ca0 {
    public Object c;

    public ha0() {
    }

    public ha0(String value) {
        c = value;
    }

    @Override
    public JsonElement toGson() {
        if (c instanceof Number) {
            return new JsonPrimitive((Number) c);
        }
        if (c instanceof Boolean) {
            return new JsonPrimitive((Boolean) c);
        }
        return new JsonPrimitive(c.toString());
    }
}
