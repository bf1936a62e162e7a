// Stand-in for androidx.savedstate's SavedStateRegistryImpl: providers by key and the restored bundle.
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StateRegistry {
    public final StateOwner owner;
    public final Object lock = new Object();
    public final Map providers = new LinkedHashMap<String, StateProvider>();
    public Bundle restoredState;
    public boolean attached;
    public boolean restored;
    public boolean allowingSave = true;

    public StateRegistry(StateOwner owner) {
        this.owner = owner;
    }

    /** Attaching is allowed only while the owner is still being initialized. */
    public void attach() {
        if (owner.getLifecycle().currentState != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        attached = true;
    }
}
