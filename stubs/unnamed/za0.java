// Stand-in for the class a saved-state Recreator recreates on restore; it needs a no-argument constructor.
package unnamed;

public class za0 {
    public za0() {
    }
}
