/*
 * Holds one shared DefaultsHolder built from Defaults.DEFAULT at class initialization.
 */
package unnamed;

public abstract class DefaultValues {
    public static final DefaultsHolder defaults = new DefaultsHolder(Defaults.DEFAULT);
}
