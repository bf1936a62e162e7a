// Stand-in for androidx.lifecycle's ViewModelProvider: get(class) is the store's model for the class.
package androidx.lifecycle;

import java.util.Map;
import java.util.function.Function;

public final class ViewModelProvider {
    private final Map<String, Object> store;
    private final Function<Class<?>, Object> factory;

    public ViewModelProvider(Map<String, Object> store, Function<Class<?>, Object> factory) {
        this.store = store;
        this.factory = factory;
    }

    /** The store's model for the class, made by the factory and kept on first request. */
    public Object get(Class<?> type) {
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
