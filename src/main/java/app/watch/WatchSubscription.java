/*
 * Undoes one listener registration on a shared, key-indexed map of FileWatcher instances, and
 * tears a watcher down when its last listener leaves.
 */
package app.watch;

import java.util.LinkedHashMap;

import lifecycle.Disposable;

import kotlin.Unit;

public final class WatchSubscription implements Disposable {
    public final String key;
    public final WatchListener listener;

    public WatchSubscription(String key, WatchListener listener) {
        this.key = key;
        this.listener = listener;
    }

    // Removes the listener and stops the watcher once no listener is left.
    @Override
    public final void dispose() {
        String str = this.key;
        WatchListener watchListener = this.listener;
        // Lookup, removal and stop all run under the shared FileWatcher lock, so the map and the
        // listener set change as one step; an unknown key is ignored.
        synchronized (FileWatcher.LOCK) {
            LinkedHashMap watchers = FileWatcher.WATCHERS;
            FileWatcher watcher = (FileWatcher) watchers.get(str);
            if (watcher != null) {
                watcher.listeners.remove(watchListener);
                if (watcher.listeners.isEmpty()) {
                    watchers.remove(str);
                    watcher.stopWatching();
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
