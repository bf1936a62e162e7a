// Stand-in for androidx.lifecycle's Lifecycle.State, in order, so compareTo ranks them.
package unnamed;

public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
