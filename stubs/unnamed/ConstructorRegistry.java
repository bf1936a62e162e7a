// Stand-in for Gson's JsonAdapterAnnotationTypeAdapterFactory: adapters named by @JsonAdapter on a class, the factories made for them, and how they are built.
package unnamed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ObjectConstructor;
import java.util.concurrent.ConcurrentHashMap;

public final class ConstructorRegistry implements TypeAdapterFactory {
    /** Builds instances of a type (Gson's ConstructorConstructor). */
    public interface Constructors {
        ObjectConstructor<?> getConstructor(TypeToken type, boolean allowUnsafe);
    }

    /** The tag of a tree adapter that skips no factory of its own. */
    public static final FactoryTag NONE = (context, type) -> {
        throw new AssertionError("Factory should not be used");
    };

    public final ConcurrentHashMap<Class, TypeAdapterFactory> adapterCache = new ConcurrentHashMap<>();
    public Constructors constructorFactory;

    /** The adapter the class's JsonAdapter annotation names (a TypeAdapter, or a factory asked for one), else null. */
    @Override
    public TypeAdapter create(ObjectHolder context, TypeToken type) {
        JsonAdapter annotation = (JsonAdapter) type.rawType.getAnnotation(JsonAdapter.class);
        if (annotation == null) {
            return null;
        }
        Object made = constructorFactory.getConstructor(new TypeToken(annotation.value()), true).construct();
        if (made instanceof TypeAdapterFactory) {
            TypeAdapterFactory factory = (TypeAdapterFactory) made;
            TypeAdapterFactory cached = adapterCache.putIfAbsent(type.rawType, factory);
            return (cached != null ? cached : factory).create(context, type);
        }
        if (made instanceof TypeAdapter) {
            return (TypeAdapter) made;
        }
        throw new IllegalArgumentException("Invalid attempt to bind an instance of " + made.getClass().getName()
                + " as a @JsonAdapter for " + type + ". @JsonAdapter value must be a TypeAdapter or TypeAdapterFactory reference.");
    }
}
