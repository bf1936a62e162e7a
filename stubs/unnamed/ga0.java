// Stand-in for com.google.gson.JsonObject: members in c (kept in insertion order), f(name) one member.
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ga0 extends ca0 {
    public final LinkedHashMap<String, ca0> c = new LinkedHashMap<>();

    public ca0 f(String name) {
        return c.get(name);
    }

    @Override
    public JsonElement toGson() {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, ca0> member : c.entrySet()) {
            object.add(member.getKey(), member.getValue().toGson());
        }
        return object;
    }
}
