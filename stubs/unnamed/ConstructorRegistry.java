// Stand-in for Gson's JsonAdapterAnnotationTypeAdapterFactory: the factories made from @JsonAdapter per class, and how they are built.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConstructorRegistry {
    /** Builds instances of a type (Gson's ConstructorConstructor). */
    public interface Constructors {
        zk0 getConstructor(TypeToken type, boolean allowUnsafe);
    }

    /** The tag of a tree adapter that skips no factory of its own. */
    public static final FactoryTag NONE = (context, type) -> {
        throw new AssertionError("Factory should not be used");
    };

    public final ConcurrentHashMap<Class, TypeAdapterFactory> adapterCache = new ConcurrentHashMap<>();
    public Constructors constructorFactory;
}
