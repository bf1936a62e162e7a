// Stand-in for androidx.lifecycle's LifecycleRegistryOwner: an activity that keeps its own registry.
package unnamed;

public interface RegistryOwner {
    EventRegistry registry();
}
