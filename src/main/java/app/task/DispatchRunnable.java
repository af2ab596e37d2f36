/*
 * Bundles six unrelated actions behind one Runnable, with kind choosing the action and target
 * supplying the object it works on, cast to the type that case needs. The actions are work
 * processing, completing a task after a crash-report decision, creating local tables, forcing a
 * view to re-measure and re-lay out, a carousel call, and decrementing a counter. Each run
 * performs one action and returns.
 */
package app.task;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.carousel.CarouselLayoutManager;

import crashreport.CrashReporter;
import crashreport.core.ReportController;

import paymentsheet2.MeasuredView;

import storage.SqlSchema;

import v2.CountedState;

/** Runs one of several actions on {@code target}, chosen by {@code kind}. */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PendingWork.process((PendingWork)this.target);
                return;

            case 1:
                TaskCompletionSource<Void> taskCompletionSource = (TaskCompletionSource<Void>)this.target;
                try
        {
            ReportController controller = CrashReporter.getInstance().core.controller;
            Boolean decision = Boolean.FALSE;
            // The task from getTask is not awaited, so the outer source completes right after; any
            // exception on the way fails the source instead.
            controller.reportDecision.trySetResult(decision);
            controller.reportsHandled.getTask();
            taskCompletionSource.setResult(null);
        }
        catch (Exception e)
        {
            taskCompletionSource.setException(e);
        }
                return;

            case 2:
                SQLiteDatabase database = ((SqlSchema)this.target).db;
                // targets and its index are created first. target_documents keys rows by the pair
                // of target_id and path, and document_targets indexes that pair with path first,
                // for lookups by path.
                database.execSQL("CREATE TABLE targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT, snapshot_version_seconds INTEGER, snapshot_version_nanos INTEGER, resume_token BLOB, last_listen_sequence_number INTEGER,target_proto BLOB)");
                database.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)");
                database.execSQL("CREATE TABLE target_globals (highest_target_id INTEGER, highest_listen_sequence_number INTEGER, last_remote_snapshot_version_seconds INTEGER, last_remote_snapshot_version_nanos INTEGER)");
                database.execSQL("CREATE TABLE target_documents (target_id INTEGER, path TEXT, PRIMARY KEY (target_id, path))");
                database.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)");
                return;

            case 3:
                View view = (MeasuredView)this.target;
                // Re-measures with the view's current width and height, then lays it out at its
                // existing bounds without waiting for a parent layout pass.
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(view.getHeight(), 1073741824));
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                return;

            case 4:
                ((CarouselLayoutManager)this.target).s();
                return;

            default:
                ((CountedState)this.target).count--;
                return;
        }
    }
}
