// Stand-in for androidx.lifecycle's LifecycleRegistry: the owner's current state, moved by events.
package unnamed;

public class EventRegistry {
    public LifecycleState currentState = LifecycleState.INITIALIZED;

    public void handleEvent(LifecycleEvent event) {
        currentState = event.target;
    }
}
