// Stand-in for com.google.gson.Gson as a context: its factories and annotation registry; unknown types hand on to Gson.
package unnamed;

import com.google.gson.Gson;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ObjectHolder {
    public Object registry;
    public Object factories = new ArrayList<TypeAdapterFactory>();
    public Gson gson = new Gson();

    /** The first factory's adapter for type, else Gson's own. */
    public TypeAdapter createDefaultAdapter(TypeToken type) {
        for (Object factory : (List) factories) {
            TypeAdapter adapter = ((TypeAdapterFactory) factory).create(this, type);
            if (adapter != null) {
                return adapter;
            }
        }
        com.google.gson.TypeAdapter<?> delegate = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type.type));
        return new TypeAdapter() {
            @Override
            public Object read(JsonReader in) {
                try {
                    return delegate.read(in.in);
                } catch (IOException e) {
                    throw new com.google.gson.JsonIOException(e);
                }
            }
        };
    }
}
