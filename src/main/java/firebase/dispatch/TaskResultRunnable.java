/*
 * Completes a TaskCompletionSource on whatever thread runs it: with null for action 0 and with a
 * new empty HashMap for any other action.
 */
package firebase.dispatch;

import plugins.PluginInstanceRegistry;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

public final class TaskResultRunnable implements Runnable {

    /** Selects which task {@link #run()} performs. */
    public final int action;

    /**
     * The caller holds the Task of this source and sees whichever result run() sets.
     */
    public final TaskCompletionSource taskCompletionSource;

    public TaskResultRunnable(int action, TaskCompletionSource taskCompletionSource) {
        this.action = action;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        switch (this.action) {
            case 0:
                try {
                    taskCompletionSource.setResult(null);
                    break;
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    break;
                }
            default:
                HashMap hashMap = PluginInstanceRegistry.instances;
                // A fresh map is made on each run, so no two completed tasks share one result
                // instance.
                taskCompletionSource.setResult(new HashMap<>());
                break;
        }
    }
}
