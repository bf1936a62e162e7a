// Stand-in for com.google.gson.JsonElement: reads hand on to Gson's own element (a boolean, b array, c object, d long, e string).
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Map;

public abstract class ca0 {
    /** This element as Gson's tree. */
    public abstract JsonElement toGson();

    public boolean a() {
        return toGson().getAsBoolean();
    }

    public ba0 b() {
        if (this instanceof ba0) {
            return (ba0) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public ga0 c() {
        if (this instanceof ga0) {
            return (ga0) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public long d() {
        return toGson().getAsLong();
    }

    public String e() {
        return toGson().getAsString();
    }

    @Override
    public String toString() {
        return toGson().toString();
    }

    /** The same tree from Gson's. */
    public static ca0 of(JsonElement element) {
        if (element.isJsonObject()) {
            ga0 object = new ga0();
            for (Map.Entry<String, JsonElement> member : ((JsonObject) element).entrySet()) {
                object.c.put(member.getKey(), of(member.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            ba0 array = new ba0();
            for (JsonElement item : (JsonArray) element) {
                array.c.add(of(item));
            }
            return array;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = (JsonPrimitive) element;
            ha0 value = new ha0();
            value.c = primitive.isNumber() ? primitive.getAsNumber()
                    : primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString();
            return value;
        }
        return new fa0();
    }
}
