// Stand-in for the class (a SavedStateRegistry.AutoRecreated) a saved-state Recreator recreates on restore; it needs a no-argument constructor.
package unnamed;

public class AutoRecreated {
    public AutoRecreated() {
    }
}
