// Stand-in for two library holders: og(kind) keeps a helper in d (emoji2's EditText helper); og(store, factory).p(class) is ViewModelProvider.get.
package unnamed;

import java.util.Map;
import java.util.function.Function;

public final class og {
    public final int kind;
    public Object d;
    private final Map<String, Object> store;
    private final Function<Class<?>, Object> factory;

    public og(int kind) {
        this.kind = kind;
        this.store = null;
        this.factory = null;
    }

    public og(Map<String, Object> store, Function<Class<?>, Object> factory) {
        this.kind = 0;
        this.store = store;
        this.factory = factory;
    }

    /** The store's model for the class, made by the factory and kept on first request. */
    public Object p(Class<?> type) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getCanonicalName();
        Object model = store.get(key);
        if (type.isInstance(model)) {
            return model;
        }
        model = factory.apply(type);
        store.put(key, model);
        return model;
    }
}
