// Stand-in for the library's default configuration object shared through Defaults.
package unnamed;

public final class DefaultConfig {
}
