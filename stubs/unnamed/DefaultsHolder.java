// Stand-in for the library's holder of a DefaultConfig (DefaultValues).
package unnamed;

public final class DefaultsHolder {
    public final DefaultConfig config;

    public DefaultsHolder(DefaultConfig config) {
        this.config = config;
    }
}
