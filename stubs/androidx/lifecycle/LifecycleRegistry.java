// Stands in for AndroidX lifecycle-runtime's LifecycleRegistry: holds an owner's current state and moves each
// added observer through the states, event by event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;

    private final LifecycleOwner owner;
    private final Map<LifecycleEventObserver, Lifecycle.State> observers = new LinkedHashMap<>();
    private final Map<LifecycleObserver, LifecycleEventObserver> adapters = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Adds an observer and brings it up to the current state at once. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        if (adapters.containsKey(observer)) {
            return;
        }
        LifecycleEventObserver adapted = Lifecycling.lifecycleEventObserver(observer);
        adapters.put(observer, adapted);
        observers.put(adapted, state == Lifecycle.State.DESTROYED ? Lifecycle.State.DESTROYED : Lifecycle.State.INITIALIZED);
        sync();
    }

    /** Removes an observer; it gets no further events. */
    @Override
    public void removeObserver(LifecycleObserver observer) {
        LifecycleEventObserver adapted = adapters.remove(observer);
        if (adapted != null) {
            observers.remove(adapted);
        }
    }

    /** Moves to the state that follows the event and tells every observer. */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        state = event.getTargetState();
        sync();
    }

    private void sync() {
        for (LifecycleEventObserver observer : new ArrayList<>(observers.keySet())) {
            Lifecycle.State current;
            while ((current = observers.get(observer)) != null && current != state) {
                Lifecycle.Event event = current.compareTo(state) < 0 ? Lifecycle.Event.upFrom(current) : Lifecycle.Event.downFrom(current);
                if (event == null) {
                    break;
                }
                observers.put(observer, event.getTargetState());
                observer.onStateChanged(owner, event);
            }
        }
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return state;
    }
}
