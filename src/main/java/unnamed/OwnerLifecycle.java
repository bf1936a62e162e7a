package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The lifecycle of an Activity, a fragment or a fragment's view, moved by their callbacks. Each
 * observer is brought up to the current state when added and sees every event after that.
 */
public final class OwnerLifecycle extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public OwnerLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer) || state == State.DESTROYED) {
            return;
        }
        LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
        observers.put(observer, eventObserver);
        State reached = State.INITIALIZED;
        while (reached.compareTo(state) < 0 && observers.containsKey(observer)) {
            Event event = Event.Companion.upFrom(reached);
            eventObserver.onStateChanged(owner, event);
            reached = event.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Moves to the event's state, telling the observers in the order they were added. */
    public void handleEvent(Event event) {
        state = event.getTargetState();
        for (LifecycleEventObserver observer : observers.values().toArray(new LifecycleEventObserver[0])) {
            observer.onStateChanged(owner, event);
        }
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    /** Sends the events that bring this lifecycle down to the given state (used on destroy). */
    public void moveDownTo(State target) {
        while (state.compareTo(target) > 0) {
            handleEvent(Event.Companion.downFrom(state));
        }
    }
}
