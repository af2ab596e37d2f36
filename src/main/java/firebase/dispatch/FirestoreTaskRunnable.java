/*
 * Runs one of three tasks chosen by action, using untyped slots whose meaning depends on that
 * action. Action 0 fetches an App Check token, with force-refresh read from a map, and completes a
 * TaskCompletionSource with the token string. Action 1 writes document data under set options
 * picked from the request and replies through a Pigeon wrapper. Every other action passes a value
 * and an error to a listener. Both blocking paths wait in Tasks.await and route every exception
 * into their own error channel.
 */
package firebase.dispatch;

import appcheck.TokenManager;

import firestoreplugin.FirestoreBridge;
import firestoreplugin.PigeonFirestoreParams;
import firestoreplugin.PigeonResultWrapper;

import options.SetOptionsHolder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import pigeon.PigeonErrorReporter;
import pigeon.PigeonListCodec;

public final class FirestoreTaskRunnable implements Runnable {

    /** Selects which task {@link #run()} performs. */
    public final int action;

    public final Object receiver;

    public final Object firstArgument;

    public final Object secondArgument;

    public FirestoreTaskRunnable(Object receiver, Object firstArgument, Object secondArgument, int action) {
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
                    Object forceRefresh = map.get("forceRefresh");
                    // A missing forceRefresh entry throws NullPointerException, which the catch
                    // turns into a failed task rather than a default of false.
                    Objects.requireNonNull(forceRefresh);
                    taskCompletionSource.setResult(Tasks.await(tokenManager.getToken(((Boolean) forceRefresh).booleanValue())).getToken());
                    break;
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    return;
                }
            case 1:
                PigeonFirestoreParams.AppRequest appRequest = (PigeonFirestoreParams.AppRequest) this.receiver;
                PigeonFirestoreParams.DocumentRequest documentRequest = (PigeonFirestoreParams.DocumentRequest) this.firstArgument;
                PigeonResultWrapper pigeonResultWrapper = (PigeonResultWrapper) this.secondArgument;
                try {
                    com.google.firebase.firestore.c_2 document = FirestoreBridge.getFirestore(appRequest).d(documentRequest.path);
                    Map<Object, Object> data = (Map) documentRequest.data;
                    // Null data throws here, before any write, and is reported through
                    // PigeonErrorReporter.
                    Objects.requireNonNull(data);
                    Boolean merge = documentRequest.options.merge;
                    // The options are picked in this order: merge equal to true gives mergeAll;
                    // otherwise non-null mergeFields give mergeFields with the converted paths;
                    // otherwise the write uses overwrite. For example, merge=true with mergeFields
                    // ["a"] still uses mergeAll, and merge=null with mergeFields ["a"] uses
                    // mergeFields. A null options object throws NullPointerException, which the
                    // catch reports.
                    Task task = (merge == null || !merge.booleanValue()) ? documentRequest.options.mergeFields != null ? document.e(data, SetOptionsHolder.mergeFields(PigeonListCodec.toFieldPaths(documentRequest.options.mergeFields))) : document.e(data, SetOptionsHolder.overwrite) : document.e(data, SetOptionsHolder.mergeAll);
                    Tasks.await(task);
                    pigeonResultWrapper.getClass();
                    ArrayList arrayList = pigeonResultWrapper.wrapped;
                    // Null at index 0 is the success result sent back after the write's task has
                    // completed.
                    arrayList.add(0, null);
                    pigeonResultWrapper.reply.send(arrayList);
                    break;
                } catch (Exception exception) {
                    PigeonErrorReporter.reportError(pigeonResultWrapper, exception);
                    return;
                }
            default:
                com.google.firebase.firestore.core.d_2 listener = (com.google.firebase.firestore.core.d_2) this.receiver;
                Object value = this.firstArgument;
                com.google.firebase.firestore.f_2 error = (com.google.firebase.firestore.f_2) this.secondArgument;
                // The value and error reach b.a only while the listener's c field is false.
                // Otherwise the event is dropped.
                if (!listener.c) {
                    listener.b.a(value, error);
                }
                break;
        }
    }
}
