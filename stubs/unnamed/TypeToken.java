// Stand-in for com.google.gson.reflect.TypeToken: a type and its raw class, as Gson resolves them.
package unnamed;

import java.lang.reflect.Type;

public final class TypeToken {
    public final Type type;
    public final Class rawType;

    public TypeToken(Type type) {
        com.google.gson.reflect.TypeToken<?> token = com.google.gson.reflect.TypeToken.get(type);
        this.type = token.getType();
        this.rawType = token.getRawType();
    }

    @Override
    public String toString() {
        return type.getTypeName();
    }
}
