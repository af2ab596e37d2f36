/*
 * Implements several callbacks behind one final id, which only invoke and onMessage consult.
 * onMessage decodes positional Firestore arguments and queues a task on FlutterFirebasePlugin's
 * cached thread pool, which then answers the reply. For id 1 it picks a Source value by ordinal;
 * otherwise it makes a path-based snapshot request. then maps any task to 403, apply transforms a
 * session's snapshot entries into a FixedList, and static helpers do arithmetic and string
 * building.
 */
package app.bridge;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskHandler implements messaging.MessageChannel.MessageHandler, androidx.transition.E_2.j,
        Continuation, util.ListenerSet.Event, functions.Transform, components.ComponentFactory {
    // Selects which behaviour the shared callback methods run.
    public final int id;

    public TaskHandler(int id) {
        this.id = id;
    }

    public static float scaleOffset(float value, float origin, float scale, float offset) {
        // Subtracts origin, scales, then adds offset: value 5, origin 1, scale 2 and offset 3 give
        // 4 * 2 + 3 = 11.
        return (value - origin) * scale + offset;
    }

    public static Object fromEnd(int offset, ArrayList list) {
        // Offset 1 returns the last element. An offset of 0, or one larger than the size, indexes
        // out of range and throws IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static String appendAndBuild(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        // Returns the builder rather than a string, so callers can keep appending.
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    @Override
    public final void a(androidx.transition.E_2.i_2 listener, androidx.transition.E_2 transition, boolean z) {
        listener.j(transition);
    }

    @Override
    public final Object apply(Object session) {
        return lists.FixedList.copyOf(lists.Iterating.transform(((sessions.Session) session).snapshot().entries,
                new unnamed.SharedFunction(13)));
    }

    @Override
    public final Object then(Task task) {
        // Returns 403 for every task, whether it succeeded or failed, without reading its result.
        return 403;
    }

    @Override
    public final Object create(components.ComponentContainer componentContainer) {
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

    @Override
    public final void invoke(Object listener) {
        int id = this.id;
        analytics.AnalyticsListener analyticsListener = (analytics.AnalyticsListener) listener;
        switch (id) {
            case 7:
                analyticsListener.getClass();
                return;
            default:
                analyticsListener.getClass();
                return;
        }
    }

    @Override
    public final void onMessage(Object o, messaging.Reply reply) {
        switch (this.id) {
            case 1: {
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList) o;
                firestore.PigeonFirestoreParams.AppRef app = (firestore.PigeonFirestoreParams.AppRef) args.get(0);
                // The second argument is an Integer ordinal into Source.values(). An ordinal
                // outside the enum throws ArrayIndexOutOfBoundsException and null throws
                // NullPointerException, both before any task is queued.
                firestore.PigeonFirestoreParams.Source source =
                        firestore.PigeonFirestoreParams.Source.values()[((Integer) args.get(1)).intValue()];
                firestore.SourceReply result = new firestore.SourceReply(list, reply);
                FlutterFirebasePlugin.cachedThreadPool.execute(new app.firebase.TaskRunnable(app, source, result, 1));
                return;
            }
            // Five arguments are expected in this order: app, path, a Boolean flag, query params
            // and get options.
            default: {
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList) o;
                firestore.PigeonFirestoreParams.AppRef app = (firestore.PigeonFirestoreParams.AppRef) args.get(0);
                String path = (String) args.get(1);
                Boolean flag = (Boolean) args.get(2);
                firestore.PigeonFirestoreParams.QueryParams params =
                        (firestore.PigeonFirestoreParams.QueryParams) args.get(3);
                firestore.PigeonFirestoreParams.GetOptions options =
                        (firestore.PigeonFirestoreParams.GetOptions) args.get(4);
                firestore.SnapshotReply result = new firestore.SnapshotReply(list, reply);
                FlutterFirebasePlugin.cachedThreadPool.execute(
                        new firestore.SnapshotTask(options, app, path, flag, params, result));
                return;
            }
        }
    }

    public TaskHandler(firestore.FirestoreHost host, int id) {
        this.id = id;
    }

    public TaskHandler(analytics.AnalyticsListener.EventTime eventTime, int value) {
        this.id = 7;
    }

    public TaskHandler(analytics.AnalyticsListener.EventTime eventTime, media.Format format,
            decoding.ReuseEvaluation evaluation) {
        // Id 8 matches no case, so invoke and onMessage take their default branches.
        this.id = 8;
    }
}
