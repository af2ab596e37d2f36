/*
 * Runs one of four unrelated tasks, chosen by action, on whatever thread executes it, using three
 * untyped slots whose meaning depends on that action. Action 0 sets App Check token auto-refresh
 * from an arguments map and completes a TaskCompletionSource. Action 1 fetches the current user's
 * token result and replies through a callback. Action 2 dispatches a new MethodInvocation. Every
 * other action delivers an HTTP response or a cancellation failure. Actions 0 and 1 block in
 * Tasks.await, which throws IllegalStateException if called on the Android main thread.
 */
package firebase.dispatch;

import app.dispatch3.AuthError;
import app.dispatch3.AuthRequest;
import app.dispatch3.AuthResponseMapper;
import app.dispatch3.AuthResultCallback;
import app.dispatch3.AuthUserResolver;

import app.firebase.ApiCallback;

import appcheck.TokenManager;

import calls.MethodInvocation;

import channels.TokenCallback;
import channels.TokenRequest;

import handlers.CallDispatcher;
import handlers.HttpClientCache;

import http.HttpCallback;
import http.HttpEngine;
import http.HttpEngine$PendingCall$Delivery;
import http.HttpResponse;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import auth.AuthContext;

public final class AuthTaskRunnable implements Runnable {

    /** Selects which task {@link #run()} performs. */
    public final int action;

    /**
     * Holds the bridge for action 0, the app request for 1, the TokenRequest for 2 and the
     * pending-call delivery for any other action.
     */
    public final Object receiver;

    /**
     * Holds the arguments map for action 0, the AuthResultCallback for 1, the TokenCallback for 2
     * and the HttpCallback otherwise.
     */
    public final Object firstArgument;

    /**
     * Holds the TaskCompletionSource for action 0, the force-refresh Boolean for 1, the
     * CallDispatcher for 2 and the HttpResponse otherwise.
     */
    public final Object secondArgument;

    public AuthTaskRunnable(Object receiver, Object firstArgument, Object secondArgument, int action) {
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
                ((FlutterFirebaseBridge) this.receiver).getClass();
                try {
                    TokenManager tokenManager = FlutterFirebaseBridge.getTokenManager(map);
                    Object obj = map.get("isTokenAutoRefreshEnabled");
                    // A missing key throws NullPointerException and a non-Boolean value throws
                    // ClassCastException. The catch below turns either one into a failed task.
                    Objects.requireNonNull(obj);
                    tokenManager.setTokenAutoRefreshEnabled(((Boolean) obj).booleanValue());
                    taskCompletionSource.setResult(null);
                    break;
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    return;
                }
            case 1:
                Boolean forceRefresh = (Boolean) this.secondArgument;
                AuthContext authContext = AuthUserResolver.currentUser((AuthRequest.AppRequest) this.receiver);
                AuthResultCallback authResultCallback = (AuthResultCallback) this.firstArgument;
                if (authContext != null) {
                    try {
                        // Tasks.await blocks until the task finishes and wraps a task failure in
                        // ExecutionException, which the catch reports as an AuthError. A null
                        // forceRefresh fails here too, inside the try.
                        AuthRequest.TokenResponse tokenResponse = AuthResponseMapper.toTokenResponse(Tasks.await(FirebaseAuth.getInstance(authContext.getApp()).m(authContext, forceRefresh.booleanValue())));
                        authResultCallback.getClass();
                        ArrayList arrayList = authResultCallback.wrapped;
                        // The token response goes in at index 0, ahead of anything already in the
                        // wrapped list, before the whole list is sent.
                        arrayList.add(0, tokenResponse);
                        authResultCallback.reply.send(arrayList);
                        break;
                    } catch (Exception exception) {
                        authResultCallback.error(AuthError.fromException(exception));
                        return;
                    }
                } else {
                    // With no current user, FirebaseAuth is never called and the reply is the
                    // missing-user error.
                    authResultCallback.error(AuthError.missingUser());
                    break;
                }
            case 2:
                HashMap cache = HttpClientCache.cache;
                MethodInvocation invocation = new MethodInvocation((TokenRequest) this.receiver, (TokenCallback) this.firstArgument);
                CallDispatcher dispatcher = (CallDispatcher) this.secondArgument;
                // The invocation and the ApiCallback are both built around the same dispatcher and
                // invocation.
                dispatcher.dispatch(invocation, new ApiCallback(6, dispatcher, invocation));
                break;
            default:
                HttpEngine.PendingCall pendingCall = ((HttpEngine$PendingCall$Delivery) this.receiver).this$0;
                boolean canceled = pendingCall.delegate.isCanceled();
                HttpCallback callback = (HttpCallback) this.firstArgument;
                // Cancellation is checked when the response is delivered. A call cancelled after
                // its response arrived still gets onFailure with IOException("Canceled"), and the
                // response is dropped.
                if (canceled) {
                    callback.onFailure(pendingCall, new IOException("Canceled"));
                } else {
                    callback.onResponse(pendingCall, (HttpResponse) this.secondArgument);
                }
                break;
        }
    }
}
