// Stand-in for com.google.gson.JsonArray: elements in c.
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;

public final class ba0 extends ca0 {
    public final ArrayList<ca0> c = new ArrayList<>();

    @Override
    public JsonElement toGson() {
        JsonArray array = new JsonArray();
        for (ca0 element : c) {
            array.add(element.toGson());
        }
        return array;
    }
}
