// Stands in for the lifecycle observer that AndroidX activity's OnBackPressedDispatcher.addCallback attaches:
// when its lifecycle is destroyed, the back handler (and what its owner holds) is removed.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import unnamed.BackPressOwner;

public final class BackCallbackLifecycleObserver implements LifecycleEventObserver {
    public final OnBackPressedCallback handler;
    public final LifecycleRegistry lifecycle;

    public BackCallbackLifecycleObserver(OnBackPressedCallback handler, BackPressOwner owner, LifecycleRegistry lifecycle) {
        this.handler = handler;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this);
            handler.remove();
            handler.navigator.remove();
        }
    }
}
