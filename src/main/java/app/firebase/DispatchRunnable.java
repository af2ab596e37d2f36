/*
 * Bundles seven small callbacks into one Runnable selected by kind. They log a Crashlytics
 * message, reply with a token list, switch a state holder's state, remove a Firestore query
 * listener, save an App Check token to shared preferences, forward an audio sink event to
 * analytics, or set the Crashlytics user id. receiver and argument are cast to whatever the chosen
 * branch needs. Only the logging branch reports its failure through a TaskCompletionSource.
 */
package app.firebase;

import channels.TokenChannel;

import asserts.Assertions;

import handlers.State;
import handlers.StateHolder;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.core.QueryView;
import com.google.firebase.firestore.core.SyncEngine;

import mediautil.MediaUtil;

import tokenapi.TokenResult;

import player.PlayerImpl;

import audio.SinkCallback;
import audio.SinkEvent;

import appcheck.AppCheckManager;
import appcheck.DefaultToken;
import appcheck.TokenStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONException;
import org.json.JSONObject;

import inject.LazyValue;

import runnables.LogTask;

import crashcore.CrashlyticsPluginContext;
import crashlytics.CrashlyticsHandle;

import usermeta.TextLimits;
import usermeta.UserInfoStore;

import tasks.TaggedRunnable;

/**
 * Runs one of several small tasks chosen by kind, each working on a receiver and an argument.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch; every value above 5 runs the user id branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchRunnable(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only the user id branch reads this; there it becomes true when the stored id already
        // equals the new one.
        boolean isCorrectTarget = true;
        switch (this.kind) {
            case 0:
                final Map options = (Map) this.receiver;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                try {
                    // The message must be present. A missing one throws, and the catch turns that
                    // into a failed task instead of an exception on this thread.
                    String message = (String) options.get("message");
                    Objects.requireNonNull(message);
                    CrashlyticsPluginContext plugin = CrashlyticsHandle.getInstance().context;
                    long currentTime = System.currentTimeMillis();
                    // The log entry is stamped relative to the plugin's start time, so now 10500
                    // with a start of 10000 gives 500.
                    long timeSinceAppIsolated = currentTime - plugin.startTime;
                    plugin.workers.common.submit(new LogTask(plugin, timeSinceAppIsolated, message));
                    // The task completes as soon as the log task is queued, not when it has run.
                    taskCompletionSource.setResult(null);
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;

            case 1:
                final TokenChannel.Handler.Reply reply = (TokenChannel.Handler.Reply) this.receiver;
                final ArrayList tokens = (ArrayList) this.argument;
                reply.deliver(tokens);
                return;

            case 2:
                final StateHolder stateHolder = (StateHolder) this.receiver;
                stateHolder.getClass();
                final State state = (State) this.argument;
                // onEnter runs before current is replaced, while onChanged runs after, once the
                // holder already points at the new state.
                state.onEnter.run();
                stateHolder.current = state;
                stateHolder.onChanged.run();
                return;

            case 3:
                final FirestoreClient client = (FirestoreClient) this.receiver;
                final EventManager eventManager = client.j;
                eventManager.getClass();
                final QueryListener listener = (QueryListener) this.argument;
                final Query query = listener.a;
                final HashMap hashMap = eventManager.b;
                // Listeners are grouped per query; if this query has no group, nothing is removed
                // and no further step runs.
                final EventManager.QueryListenersInfo listenersInfo = (EventManager.QueryListenersInfo) hashMap.get(query);
                EventManager.ListenerRemovalAction action = EventManager.ListenerRemovalAction.NO_ACTION_REQUIRED;
                if (listenersInfo != null) {
                    ArrayList arrayList = listenersInfo.a;
                    // If other listeners remain, the query stays registered. Watch disconnection
                    // alone is requested only when none of the remaining listeners returns true
                    // from a() while the removed one did.
                    arrayList.remove(listener);
                    if (!arrayList.isEmpty()) {
                        boolean isAnyRemaining = false;
                        for (Object queryItem : arrayList) {
                            if (((QueryListener) queryItem).a()) {
                                isAnyRemaining = true;
                                break;
                            }
                        }
                        if (!isAnyRemaining && listener.a()) {
                            action = EventManager.ListenerRemovalAction.REQUIRE_WATCH_DISCONNECTION_ONLY;
                        }
                    } else {
                        // With no listeners left the local listen ends, and the removed listener's
                        // a() decides whether watch disconnection is also required.
                        action = listener.a() ? EventManager.ListenerRemovalAction.TERMINATE_LOCAL_LISTEN_AND_REQUIRE_WATCH_DISCONNECTION : EventManager.ListenerRemovalAction.TERMINATE_LOCAL_LISTEN_ONLY;
                    }

                    SyncEngine syncEngine = eventManager.a;
                    // The switch follows the enum's declaration order. Ordinals 0 and 1 remove the
                    // query from the map and call k with true or false, ordinal 2 only detaches
                    // the query from its target, and any other ordinal returns.
                    switch (action.ordinal()) {
                        case 0:
                            hashMap.remove(query);
                            syncEngine.k(query, true);
                            break;
                        case 1:
                            hashMap.remove(query);
                            syncEngine.k(query, false);
                            break;
                        case 2:
                            syncEngine.a("stopListeningToRemoteStore");
                            QueryView queryView = (QueryView) syncEngine.c.get(query);
                            // Assertions.check fails when c holds no view for this query.
                            Assertions.check("Trying to stop listening to a query not found", queryView != null);
                            int targetId = queryView.b;
                            List targetQueries = (List) syncEngine.d.get(targetId);
                            targetQueries.remove(query);
                            // The target id goes to b.j only after its last query is removed, so a
                            // target shared by several queries stays in place.
                            if (targetQueries.isEmpty()) {
                                syncEngine.b.j(targetId);
                            }
                            break;
                        default:
                            return;
                    }
                }
                return;

            case 4:
                final AppCheckManager appCheck = (AppCheckManager) this.receiver;
                final TokenStore tokenStorage = appCheck.tokenStore;
                tokenStorage.getClass();
                final TokenResult token = (TokenResult) this.argument;
                // A default token is stored as JSON with its token, receipt time and lifetime. Any
                // other token stores only its token string, and the type key records which format
                // was written.
                boolean isDefaultToken = token instanceof DefaultToken;
                LazyValue<SharedPreferences> preferences = tokenStorage.preferences;
                if (isDefaultToken) {
                    final SharedPreferences.Editor editor = preferences.get().edit();
                    final DefaultToken tokenizedToken = (DefaultToken) token;
                    tokenizedToken.getClass();
                    String serializedToken = null;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("token", tokenizedToken.token);
                        json.put("receivedAt", tokenizedToken.receivedAt);
                        json.put("expiresIn", tokenizedToken.expiresIn);
                        serializedToken = json.toString();
                    } catch (JSONException e) {
                        Log.e("k7.b", "Could not serialize token: " + e.getMessage());
                    }
                    // apply commits the edit in memory and writes it to disk in the background, so
                    // run can return before the write finishes.
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serializedToken)
                            .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN")
                            .apply();
                } else {
                    preferences.get().edit()
                            .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token.getToken())
                            .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN")
                            .apply();
                }
                return;
            case 5:
                final SinkCallback playerListState = (SinkCallback) this.receiver;
                playerListState.getClass();
                int apiLevel = MediaUtil.SDK_INT;
                SinkEvent event = (SinkEvent) this.argument;
                // Follows the same path as DelegatingRunnable kind 2, but for sink events rather
                // than sink errors.
                playerListState.componentListener.outer.analytics.onSinkEvent(event);
                return;

            default:
                final CrashlyticsPluginContext pluginContext = (CrashlyticsPluginContext) this.receiver;
                String userId = (String) this.argument;
                UserInfoStore eventBuilder = pluginContext.controller.userInfo;
                eventBuilder.getClass();
                // The id is limited to 1024 characters by TextLimits.truncate before it is
                // compared, so the comparison uses the same form that gets stored.
                String truncatedUserId = TextLimits.truncate(1024, userId);
                AtomicMarkableReference<String> markableRef = eventBuilder.userId;
                // The compare and the set share the reference's lock, so two callers cannot both
                // see the same old value. An unchanged id, including null matched with null,
                // returns without writing.
                synchronized (markableRef) {
                    String cachedId = markableRef.getReference();
                    if (truncatedUserId == null) {
                        isCorrectTarget = (cachedId == null);
                    } else {
                        isCorrectTarget = truncatedUserId.equals(cachedId);
                    }
                    if (isCorrectTarget) {
                        return;
                    }
                    eventBuilder.userId.set(truncatedUserId, true);
                }
                // The disk write is queued only when the id changed, and it is queued after the
                // lock is released.
                eventBuilder.workers.diskWrite.submit(new TaggedRunnable(eventBuilder, 8));
        }
    }
}
