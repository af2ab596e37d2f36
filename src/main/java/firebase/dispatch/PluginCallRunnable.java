/*
 * Runs one of two tasks chosen by action. Action 0 creates a per-app token event channel, attaches
 * a new TokenStreamHandler for the app's TokenManager, records the pair in the bridge's
 * streamHandlers map and completes the TaskCompletionSource with the channel name. Every other
 * action stores a Crashlytics custom key and value. On IllegalArgumentException, that path logs
 * and returns, or rethrows when the app is debuggable.
 */
package firebase.dispatch;

import android.content.Context;
import android.util.Log;

import appcheck.TokenManager;

import channels.TokenChannel;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.Objects;

import crashlytics.CrashlyticsCore;
import crashlytics.CrashlyticsPluginContext;

public final class PluginCallRunnable implements Runnable {

    /** Selects which task {@link #run()} performs. */
    public final int action;

    public final Object receiver;

    public final Object firstArgument;

    public final Object secondArgument;

    public PluginCallRunnable(Object receiver, Object firstArgument, Object secondArgument, int action) {
        this.action = action;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                Map<String, Object> map = (Map) this.firstArgument;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondArgument;
                FlutterFirebaseBridge flutterFirebaseBridge = (FlutterFirebaseBridge) this.receiver;
                flutterFirebaseBridge.getClass();
                try {
                    Object obj = map.get("appName");
                    // appName is required, and a missing entry fails the task through the catch
                    // below before any channel is created.
                    Objects.requireNonNull(obj);
                    String appName = (String) obj;
                    TokenManager tokenManager = FlutterFirebaseBridge.getTokenManager(map);
                    TokenStreamHandler tokenStreamHandler = new TokenStreamHandler(tokenManager);
                    StringBuilder channelNameBuilder = new StringBuilder("plugins.flutter.io/firebase_app_check/token/");
                    channelNameBuilder.append(appName);
                    // For example, appName "secondary" gives
                    // "plugins.flutter.io/firebase_app_check/token/secondary", so each app name
                    // gets its own channel.
                    String channelName = channelNameBuilder.toString();
                    TokenChannel eventChannel = new TokenChannel(flutterFirebaseBridge.messenger, channelName);
                    eventChannel.setStreamHandler(tokenStreamHandler);
                    // The channel is the key and its handler the value, in the bridge's map.
                    flutterFirebaseBridge.streamHandlers.put(eventChannel, tokenStreamHandler);
                    // The task's result is the channel name built above, not the channel object.
                    taskCompletionSource.setResult(channelName);
                    break;
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    return;
                }
            default:
                String key = (String) this.firstArgument;
                String value = (String) this.secondArgument;
                CrashlyticsCore core = ((CrashlyticsPluginContext) this.receiver).core;
                core.getClass();
                try {
                    core.metadata.customKeys.setKey(key, value);
                    break;
                } catch (IllegalArgumentException exception) {
                    Context context = core.context;
                    // Debuggable apps rethrow; release builds only log.
                    if (context == null || (context.getApplicationInfo().flags & 2) == 0) {
                        Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                        return;
                    }
                    throw exception;
                }
        }
    }
}
