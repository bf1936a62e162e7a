// Stand-in for com.google.gson.JsonNull.
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public final class fa0 extends ca0 {
    @Override
    public JsonElement toGson() {
        return JsonNull.INSTANCE;
    }
}
