// Stand-in for Gson's EnumSet (kind 0) and EnumMap (kind 1) object constructors, for the declared type in type.
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ObjectConstructor<Object> {
    public final int kind;
    /**
     * Gson fixes the type when it creates the constructor, but here it starts null and construct()
     * then throws as an invalid type.
     */
    public Type type;

    public EnumCollectionConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object construct() {
        String name = kind == 0 ? "EnumSet" : "EnumMap";
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return kind == 0 ? EnumSet.noneOf((Class) element) : new EnumMap((Class) element);
            }
        }
        throw new JsonIOException("Invalid " + name + " type: " + type);
    }
}
