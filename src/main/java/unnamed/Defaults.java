/*
 * Holds a single shared DefaultConfig instance, created when the class loads.
 */
package unnamed;

public abstract class Defaults  {
    public static final DefaultConfig DEFAULT = new DefaultConfig();
}
