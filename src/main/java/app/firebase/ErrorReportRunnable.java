/*
 * Records an error sent as a map in Crashlytics and completes a TaskCompletionSource with the
 * outcome. The first phase reads and null-checks the required fields and queues the main build id
 * and each loading unit's build id under numbered keys. The second phase stores the reason and
 * exception, builds a FlutterError carrying the frames from the map, and logs any information
 * text. It then reports the error as fatal or non-fatal. An exception in either phase fails the
 * task instead of escaping run.
 */
package app.firebase;

import android.os.Handler;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.protobuf.o0_2;

import firebase.dispatch.PluginCallRunnable;
import firebase.dispatch.PluginTaskRunnable;

import io.flutter.plugins.firebase.crashlytics.FlutterError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import handlers.NonFatalTask;

import crashlytics.CrashlyticsHandle;

import runnables.LogTask;

import crashcore.CrashlyticsPluginContext;

public final class ErrorReportRunnable implements Runnable {
    public final Map data;
    /**
     * The error listener notification is posted through this handler rather than called on the
     * current thread.
     */
    public final Handler handler;
    public final TaskCompletionSource completionSource;
    public final CrashlyticsPlugin bridge;

    public ErrorReportRunnable(CrashlyticsPlugin bridge, Map data, Handler handler, TaskCompletionSource completionSource) {
        this.bridge = bridge;
        this.data = data;
        this.handler = handler;
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        Map errorInfo = this.data;
        Handler methodCalls = this.handler;
        TaskCompletionSource taskCompletionSource = this.completionSource;

        CrashlyticsPlugin crashlyticsPlugin = this.bridge;
        crashlyticsPlugin.getClass();
        // Stays null only if getInstance throws, and in that case the catch returns before it is
        // read.
        CrashlyticsHandle crashForRouter = null;
        String exception;
        String context;
        String information;
        boolean fatal;

        try {
            crashForRouter = CrashlyticsHandle.getInstance();
            exception = (String) errorInfo.get("exception");
            Objects.requireNonNull(exception);

            // Reason is the one optional field; every other field read in this phase is
            // null-checked.
            context = (String) errorInfo.get("reason");

            information = (String) errorInfo.get("information");
            Objects.requireNonNull(information);

            // A missing fatal entry throws while it is unboxed, and the catch turns that into a
            // failed task.
            fatal = (Boolean) errorInfo.get("fatal");
            Objects.requireNonNull(fatal);

            String buildId = (String) errorInfo.get("buildId");
            Objects.requireNonNull(buildId);

            List loadingUnits = (List) errorInfo.get("loadingUnits");
            Objects.requireNonNull(loadingUnits);

            int unspecifiedLoadingUnitsBuildIdIndex = 0;

            // The main build id goes under index 0 and is skipped when empty. Loading units follow
            // from index 1, so three units use the keys ending in .1, .2 and .3.
            if (buildId.length() > 0) {
                CrashlyticsPluginContext plugin = CrashlyticsHandle.getInstance().context;
                plugin.workers.common.submit(new PluginTaskRunnable(plugin, "com.crashlytics.flutter.build-id.0", buildId, 4));
            }

            Iterator buildIds = loadingUnits.iterator();

            while(buildIds.hasNext()) {
                String nextBuildId = (String)buildIds.next();
                ++unspecifiedLoadingUnitsBuildIdIndex;
                CrashlyticsHandle unitCrashlytics = CrashlyticsHandle.getInstance();
                String buildIdKey = "com.crashlytics.flutter.build-id." + unspecifiedLoadingUnitsBuildIdIndex;
                CrashlyticsPluginContext plugin = unitCrashlytics.context;
                plugin.workers.common.submit(new PluginTaskRunnable(plugin, buildIdKey, nextBuildId, 4));
            }
        } catch (Exception e) {
            taskCompletionSource.setException(e);
            return;
        }

        CrashlyticsPluginContext plugin6 = crashForRouter.context;

        try {
            FlutterError error;
            // With an exception of boom and a reason of during layout, the message becomes boom.
            // Error thrown during layout. In that case "thrown during layout" also goes to the
            // listener and is stored as flutter_error_reason.
            if (context != null) {
                String btmReason = "thrown " + context;
                if (crashlyticsPlugin.errorListener != null) {
                    methodCalls.post(new DelegatingRunnable(0, crashlyticsPlugin, btmReason));
                }

                plugin6.workers.common.submit(new PluginCallRunnable(plugin6, "flutter_error_reason", btmReason, 1));

                String errorMsg = exception + ". Error thrown " + context + ".";
                error = new FlutterError(errorMsg);
            } else {
                error = new FlutterError(exception);
            }

            plugin6.workers.common.submit(new PluginCallRunnable(plugin6, "flutter_error_exception", exception, 1));

            List edited = new ArrayList();
            List<Map<String, Object>> stackTraceElements = (List<Map<String, Object>>)errorInfo.get("stackTraceElements");
            Objects.requireNonNull(stackTraceElements);

            Iterator element = stackTraceElements.iterator();

            while(element.hasNext()) {
                Map<String, Object> stackTraceElemnt = (Map)element.next();
                // Frames that toStackTraceElement maps to null are dropped, so the trace can be
                // shorter than the list.
                StackTraceElement maybeNull = CrashlyticsPlugin.toStackTraceElement(stackTraceElemnt);
                if (maybeNull != null) {
                    edited.add(maybeNull);
                }
            }

            // Replacing the stack trace makes the error carry the frames from the map instead of
            // this Java call site.
            error.setStackTrace((StackTraceElement[])((StackTraceElement[])edited.toArray(new StackTraceElement[0])));

            // Non-empty information is logged with the time elapsed since the plugin started, the
            // same way a plain log call is.
            boolean isEmptyInformation = information.isEmpty();
            if (!isEmptyInformation) {
                long currentTime = System.currentTimeMillis();
                long timeSinceAppIsolated = currentTime - plugin6.startTime;
                plugin6.workers.common.submit(new LogTask(plugin6, timeSinceAppIsolated, information));
            }

            // Fatal errors go to o0_2.m, while others are queued as a NonFatalTask on the common
            // worker.
            if (fatal) {
                o0_2.m(error);
            } else {
                Map keysToOverwrite = Collections.emptyMap();
                plugin6.workers.common.submit(new NonFatalTask(plugin6, error));
            }

            // The task succeeds once the report has been handed off, not when the workers finish
            // with it.
            taskCompletionSource.setResult(null);
        } catch (Exception e) {
            taskCompletionSource.setException(e);
        }
    }
}
