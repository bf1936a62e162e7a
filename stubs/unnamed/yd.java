// Stand-in for the library's named source whose messages MinifluxSyncHelper kind 26 formats; Q() is its name.
package unnamed;

public interface yd {
    String Q();
}
