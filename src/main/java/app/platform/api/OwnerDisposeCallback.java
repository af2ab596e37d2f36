/*
 * A DisposeCallback that forwards onDispose to the held DisposableHolder's dispose method.
 */
package app.platform.api;

import disposal.DisposeCallback;

public final class OwnerDisposeCallback implements DisposeCallback {
    public final DisposableHolder owner;

    public OwnerDisposeCallback(DisposableHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onDispose() {
        owner.dispose();
    }
}
