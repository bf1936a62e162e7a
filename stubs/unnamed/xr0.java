// Stand-in for com.google.gson.internal.reflect.ReflectionHelper under its short name: b describes a constructor, e the troubleshooting hint for an access failure.
package unnamed;

import com.google.gson.internal.reflect.ReflectionHelper;
import java.lang.reflect.Constructor;

public final class xr0 {
    public static String b(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }

    /** A link to Gson's troubleshooting guide when e is a module access failure, else "". */
    public static String e(Exception e) {
        if (!e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")) {
            return "";
        }
        String message = e.getMessage();
        String id = message != null && message.contains("to module com.google.gson")
                ? "reflection-inaccessible-to-module-gson" : "reflection-inaccessible";
        return "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#" + id;
    }
}
