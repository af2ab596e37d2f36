/*
 * Watches a lifecycle and calls dispose on the held DisposableHolder once the ON_DESTROY event
 * arrives. Every other event is ignored.
 */
package app.platform.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDestroyObserver implements LifecycleEventObserver {
    public final DisposableHolder owner;

    public LifecycleDestroyObserver(DisposableHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.dispose();
        }
    }
}
