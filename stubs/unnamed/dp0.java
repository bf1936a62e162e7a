// Stand-in for Gson's $Gson$Types under its short name: B is getRawType.
package unnamed;

import java.lang.reflect.Type;

public final class dp0 {
    public static Class<?> B(Type type) {
        return com.google.gson.internal.$Gson$Types.getRawType(type);
    }
}
