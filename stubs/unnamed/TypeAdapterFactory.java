// Stand-in for com.google.gson.TypeAdapterFactory.
package unnamed;

public interface TypeAdapterFactory {
    /**
     * Gson's own TypeAdapterFactory.create receives the Gson instance as its first argument.
     */
    TypeAdapter create(ObjectHolder context, TypeToken type);
}
