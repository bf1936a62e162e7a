// Stand-in for androidx.savedstate's SavedStateRegistryOwner: the owner whose lifecycle gates restoring.
package unnamed;

public interface StateOwner {
    EventRegistry getLifecycle();
}
