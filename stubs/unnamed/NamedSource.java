// Stand-in for the library's named source whose messages MinifluxSyncHelper kind 26 formats; name() is its name.
package unnamed;

public interface NamedSource {
    String name();
}
