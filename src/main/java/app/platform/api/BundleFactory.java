/*
 * Turns live state into a Bundle for a state registry, with the constructor's kind choosing which
 * source is snapshotted. Kind 0 treats the source as a SaveableStateRegistry and copies each saved
 * key and list into the bundle. Any other kind treats the source as a WebAuthController and stores
 * two fields of its current state.
 */
package app.platform.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import registry.StateRegistry;
import saveable.SaveableStateRegistry;
import webauth.WebAuthController;
import webauth.WebAuthState;

public final class BundleFactory implements StateRegistry.StateProvider {
    /**
     * 0 means the source is a SaveableStateRegistry and every other value means a
     * WebAuthController; if the source does not match its kind, the cast in saveState throws
     * ClassCastException.
     */
    public final int kind;
    public final Object source;

    public BundleFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Bundle saveState() {
        switch (kind) {
            case 0: {
                SaveableStateRegistry provider = (SaveableStateRegistry) source;
                Map<String, List<Object>> map = provider.performSave();
                Bundle bundle = new Bundle();
                for (Map.Entry<String, List<Object>> entry : map.entrySet()) {
                    String key = entry.getKey();
                    List values = entry.getValue();
                    ArrayList al;
                    // putParcelableArrayList needs an ArrayList, so an existing ArrayList is
                    // passed through as is and any other List, such as one from Arrays.asList, is
                    // first copied.
                    if (values instanceof ArrayList) {
                        al = (ArrayList) values;
                    } else {
                        al = new ArrayList(values);
                    }
                    bundle.putParcelableArrayList(key, al);
                }
                return bundle;
            }
            default:
                WebAuthController component = (WebAuthController) source;
                // Reads the store's current state value when saveState runs, so the bundle holds a
                // snapshot and later changes are not reflected in it.
                WebAuthState state = (WebAuthState) component.store.state.getValue();
                Bundle bundle = new Bundle();
                // The flow and the first-init flag are stored under the keys "webAuthFlow" and
                // "firstInit".
                bundle.putParcelable("webAuthFlow", state.webAuthFlow);
                bundle.putBoolean("firstInit", state.firstInit);
                return bundle;
        }
    }
}
