/*
 * Exposes a FirstPart and a SecondPart through two accessors.
 */
package unnamed;

public interface PartProvider {
    public FirstPart first();

    public SecondPart second();
}
