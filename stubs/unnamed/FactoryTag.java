// Stand-in for the factory a tree adapter skips past (Gson's TreeTypeAdapter skipPast).
package unnamed;

public interface FactoryTag extends TypeAdapterFactory {
}
