/*
 * Runs one of five tasks chosen by action, using untyped slots whose meaning depends on that
 * action. Action 0 requests an App Check token and completes a TaskCompletionSource with its
 * string. Action 1 assembles FirebaseAppInfo.Details (name, options, data-collection flag and
 * plugin constants) and completes a source with it. Action 2 waits on a Firestore task for a
 * document path and replies null through a Pigeon wrapper. Action 3 hands an Intent and a source
 * to i_2.a. Every other action sets a Crashlytics custom value. Actions 0 to 2 block in
 * Tasks.await, which must not run on the Android main thread.
 */
package firebase.dispatch;

import firestoreplugin.FirestoreBridge;
import firestoreplugin.PigeonFirestoreParams;
import firestoreplugin.PigeonReplyWrapper;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import coreplugin.FirebaseAppBridge;
import coreplugin.FirebaseAppInfo;

import crashlytics.CrashlyticsPluginContext;

import firebaseapp.FirebaseAppRequest;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pigeon.PigeonErrorReporter;

public final class PluginTaskRunnable implements Runnable {

    /** Selects which task {@link #run()} performs. */
    public final int action;

    public final Object receiver;

    public final Object firstArgument;

    public final Object secondArgument;

    public PluginTaskRunnable(Object receiver, Object firstArgument, Object secondArgument, int action) {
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
                    // A failed token request surfaces from Tasks.await as ExecutionException, and
                    // the catch passes it to setException.
                    taskCompletionSource.setResult(Tasks.await(FlutterFirebaseBridge.getTokenManager(map).requestToken()).getToken());
                    break;
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    return;
                }
            case 1:
                FirebaseAppRequest firebaseAppRequest = (FirebaseAppRequest) this.firstArgument;
                HashMap registry = FirebaseAppBridge.registry;
                FirebaseAppBridge firebaseAppBridge = (FirebaseAppBridge) this.receiver;
                firebaseAppBridge.getClass();
                TaskCompletionSource appSource = (TaskCompletionSource) this.secondArgument;
                try {
                    // ensureActive runs before each read from the request, so a request that fails
                    // it throws before its name or options are used, and that failure goes to
                    // appSource.
                    firebaseAppRequest.ensureActive();
                    String name = firebaseAppRequest.name;
                    firebaseAppRequest.ensureActive();
                    FirebaseAppInfo.Options options = FirebaseAppBridge.toOptionsMessage(firebaseAppRequest.options);
                    Boolean dataCollectionEnabled = firebaseAppRequest.isDataCollectionEnabled();
                    // This blocks until every registered plugin has supplied its constants for the
                    // app. A failure here ends the task through the catch.
                    Map<String, Object> pluginConstants = Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(firebaseAppRequest));
                    FirebaseAppInfo.Details details = new FirebaseAppInfo.Details();
                    // The null checks run after the blocking fetch, so a null name still waits for
                    // the plugin constants before failing with IllegalStateException.
                    if (name == null) {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    }
                    details.name = name;
                    details.options = options;
                    details.dataCollectionEnabled = dataCollectionEnabled;
                    if (pluginConstants == null) {
                        throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                    }
                    details.pluginConstants = pluginConstants;
                    // appSource gets a result only once all four Details fields are set.
                    appSource.setResult(details);
                    break;
                } catch (Exception exception) {
                    appSource.setException(exception);
                    return;
                }
            case 2:
                PigeonFirestoreParams.AppRequest appRequest = (PigeonFirestoreParams.AppRequest) this.receiver;
                PigeonFirestoreParams.DocumentRequest documentRequest = (PigeonFirestoreParams.DocumentRequest) this.firstArgument;
                PigeonReplyWrapper replyWrapper = (PigeonReplyWrapper) this.secondArgument;
                try {
                    // The task for the document path is awaited before any reply is sent. Any
                    // failure, including a bad path, goes to reportError.
                    Tasks.await(FirestoreBridge.getFirestore(appRequest).d(documentRequest.path).b());
                    replyWrapper.getClass();
                    ArrayList arrayList = replyWrapper.wrapped;
                    // Null at index 0 is the success result sent through the wrapper.
                    arrayList.add(0, null);
                    replyWrapper.reply.send(arrayList);
                    break;
                } catch (Exception exception) {
                    PigeonErrorReporter.reportError(replyWrapper, exception);
                    return;
                }
            case 3:
                TaskCompletionSource messageSource = (TaskCompletionSource) this.secondArgument;
                // This case never completes messageSource itself. Completing it is left to the
                // method it is passed to.
                com.google.firebase.messaging.i_2.a((com.google.firebase.messaging.i_2) this.receiver, (Intent) this.firstArgument, messageSource);
                break;
            default:
                ((CrashlyticsPluginContext) this.receiver).core.setCustomValue((String) this.firstArgument, (String) this.secondArgument);
                break;
        }
    }
}
