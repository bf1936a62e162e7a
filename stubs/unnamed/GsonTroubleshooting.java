// Stand-in for the troubleshooting hint of com.google.gson.internal.reflect.ReflectionHelper (private there): inaccessibleSuffix.
package unnamed;

public final class GsonTroubleshooting {
    /** A link to Gson's troubleshooting guide when e is a module access failure, else "". */
    public static String inaccessibleSuffix(Exception e) {
        if (!e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")) {
            return "";
        }
        String message = e.getMessage();
        String id = message != null && message.contains("to module com.google.gson")
                ? "reflection-inaccessible-to-module-gson" : "reflection-inaccessible";
        return "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#" + id;
    }
}
