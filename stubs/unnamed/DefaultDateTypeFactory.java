// Stand-in for the factory Gson keeps beside DefaultDateTypeAdapter; nothing calls its members.
package unnamed;

public final class DefaultDateTypeFactory {
}
