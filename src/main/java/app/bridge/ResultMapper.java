/*
 * Bundles string and stream helpers with task continuations and Firestore message handling; a
 * final id is read only in invoke and onMessage. The two then methods turn token results into
 * already-completed Tasks. A failed token fetch also becomes a successful Task, one that carries
 * an error. onMessage unpacks positional arguments and runs a batch write or a query on
 * FlutterFirebasePlugin's cached thread pool, where the reply is sent. The static helpers are
 * independent of any instance.
 */
package app.bridge;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ResultMapper implements TextInputLayout.e_2, messaging.MessageChannel.MessageHandler,
        functions.Transform, HttpLoggingInterceptor.Logger, util.ListenerSet.Event, Continuation, SuccessContinuation {
    // Selects which behaviour the shared callback methods run.
    public final int id;

    public ResultMapper(int id) {
        this.id = id;
    }

    public static core.EmptyValue failOnResult(Object result) {
        // A new EmptyValue is returned only when throwOnFailure comes back normally for the given
        // result.
        core.ResultChecks.throwOnFailure(result);
        return new core.EmptyValue();
    }

    /**
     * The prefix is appended before the value, the reverse of the argument order: value 3 and
     * prefix "n=" on an empty builder give "n=3".
     */
    public static String appendAndBuild(int value, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String formatRange(String start, int first, String middle, int second, String end) {
        // formatRange("[", 1, ", ", 5, "]") gives "[1, 5]".
        return new StringBuilder(start).append(first).append(middle).append(second).append(end).toString();
    }

    public static String describeFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment is rendered through its toString, and a null fragment appends "null".
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static Map singletonMap(String key, String value) {
        return collections.Maps.mapOf(new core.Pair<>(key, value));
    }

    public static void invokeAndUpdate(int changed, lambdas.ComposableBlock block, runtime.Frame frame,
            runtime.Recorder recorder, int flags) {
        // The block runs first, with changed as its last argument. The recorder is updated with
        // flags only after the block returns, so an exception in the block skips the update.
        block.invoke(frame, recorder, changed);
        recorder.update(flags);
    }

    public static void writeAll(streams.Sink sink, String first, String second, String third, String fourth) {
        // The strings are written in argument order with no separator between them.
        sink.writeString(first);
        sink.writeString(second);
        sink.writeString(third);
        sink.writeString(fourth);
    }

    public static void toggleGroups(runtime.Recorder recorder) {
        // Calls start three times and stop once, in exactly this order.
        recorder.start();
        recorder.stop();
        recorder.start();
        recorder.start();
    }

    public static byte[] readByteArray(streams.Source source, int count) {
        return streams.Bytes.wrap(source.read(count)).toByteArray();
    }

    @Override
    public final Task then(Object o) {
        // Wraps the converted token in a Task that is already complete, so continuations chained
        // on it need not wait.
        return Tasks.forResult(tokens.TokenResults.from((tokens.AccessToken) o));
    }

    @Override
    public final Object then(Task task) {
        // A failed task does not fail the result. Its exception is wrapped in a TokenException and
        // returned inside a successful Task together with a fixed token string, so callers must
        // check the response for an error.
        if (task.isSuccessful()) {
            return Tasks.forResult(tokens.TokenResponse.from((auth.TokenResult) task.getResult()));
        }
        Exception cause = task.getException();
        // The cause's message is copied into the new exception and the cause is kept, so its stack
        // trace stays reachable.
        errors.TokenException error = new errors.TokenException(cause.getMessage(), cause);
        return Tasks.forResult(new tokens.TokenResponse("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", error));
    }

    @Override
    public final void a(String string) {
        im.crisp.client.internal.l.b_2.b(string);
    }

    @Override
    public final Object apply(Object object) {
        // Returns the same object cast to Segment; any other type fails with ClassCastException.
        return (containers.Segment) object;
    }

    @Override
    public final void invoke(Object listener) {
        int id = this.id;
        analytics.AnalyticsListener analyticsListener = (analytics.AnalyticsListener) listener;
        switch (id) {
            case 14:
                analyticsListener.getClass();
                return;
            case 15:
                analyticsListener.getClass();
                return;
            default:
                analyticsListener.getClass();
                return;
        }
    }

    @Override
    public final void onMessage(Object message, messaging.Reply reply) {
        // Id 6 runs the list of writes from the second argument as a batch, and every other id
        // runs a query. In both cases the reply is sent from the pool thread, not from here.
        switch (this.id) {
            case 6: {
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList) message;
                firestore.PigeonFirestoreParams.AppRef app = (firestore.PigeonFirestoreParams.AppRef) args.get(0);
                List writes = (List) args.get(1);
                firestore.BatchReply result = new firestore.BatchReply(list, reply);
                FlutterFirebasePlugin.cachedThreadPool.execute(new batches.BatchTask(app, writes, result, 2));
                return;
            }
            default: {
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList) message;
                firestore.PigeonFirestoreParams.AppRef app = (firestore.PigeonFirestoreParams.AppRef) args.get(0);
                firestore.PigeonFirestoreParams.Request request =
                        (firestore.PigeonFirestoreParams.Request) args.get(1);
                firestore.QueryReply result = new firestore.QueryReply(list, reply);
                FlutterFirebasePlugin.cachedThreadPool.execute(new queries.QueryTask(app, request, result, 1));
                return;
            }
        }
    }

    public ResultMapper(firestore.FirestoreHost host, int id) {
        this.id = id;
    }

    public ResultMapper(analytics.AnalyticsListener.EventTime eventTime, int value) {
        this.id = 15;
    }

    public ResultMapper(analytics.AnalyticsListener.EventTime eventTime, int value, long first, long second) {
        // Id 16 matches no case in invoke or onMessage, so both take their default branch.
        this.id = 16;
    }

    public ResultMapper(analytics.AnalyticsListener.EventTime eventTime, media.Parameters parameters) {
        this.id = 14;
    }
}
