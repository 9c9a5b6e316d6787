// Stands in for AndroidX lifecycle-runtime's LifecycleRegistry (the name the code uses for it): holds an
// owner's current state and moves each added observer through the states, event by event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class a extends Lifecycle {
    /** The current state. */
    public Lifecycle.State c = Lifecycle.State.INITIALIZED;

    private final LifecycleOwner owner;
    private final Map<LifecycleEventObserver, Lifecycle.State> observers = new LinkedHashMap<>();
    private final Map<LifecycleObserver, LifecycleEventObserver> adapters = new LinkedHashMap<>();

    public a(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Adds an observer and brings it up to the current state at once. */
    public void a(LifecycleObserver observer) {
        if (adapters.containsKey(observer)) {
            return;
        }
        LifecycleEventObserver adapted = Lifecycling.lifecycleEventObserver(observer);
        adapters.put(observer, adapted);
        observers.put(adapted, c == Lifecycle.State.DESTROYED ? Lifecycle.State.DESTROYED : Lifecycle.State.INITIALIZED);
        sync();
    }

    /** Removes an observer; it gets no further events. */
    public void f(LifecycleObserver observer) {
        LifecycleEventObserver adapted = adapters.remove(observer);
        if (adapted != null) {
            observers.remove(adapted);
        }
    }

    /** Moves to the state that follows the event and tells every observer. */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        c = event.getTargetState();
        sync();
    }

    private void sync() {
        for (LifecycleEventObserver observer : new ArrayList<>(observers.keySet())) {
            Lifecycle.State state;
            while ((state = observers.get(observer)) != null && state != c) {
                Lifecycle.Event event = state.compareTo(c) < 0 ? Lifecycle.Event.upFrom(state) : Lifecycle.Event.downFrom(state);
                if (event == null) {
                    break;
                }
                observers.put(observer, event.getTargetState());
                observer.onStateChanged(owner, event);
            }
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        a(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        f(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return c;
    }
}
