/*
 * Packages five unrelated deferred actions as one Runnable. The object passed as target must have
 * the type the chosen kind casts it to, or run fails with a ClassCastException. Each case does its
 * work and returns, and nothing is kept between calls besides what target itself holds.
 */
package app.dispatch2;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;

import exec.SyncRunner;

/** Runs one of several actions on {@code target}, chosen by {@code kind}. */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ResultRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TaskCompletionSource<Void> taskCompletionSource = (TaskCompletionSource<Void>)this.target;
                try
        {
            // If setResult throws, the same task source is failed with that exception instead.
            taskCompletionSource.setResult(null);
        }
        catch (Exception e)
        {
            taskCompletionSource.setException(e);
        }
                return;

            case 1:
                ((TextInputLayout)this.target).d.requestLayout();
                return;

            case 2:
                Fragment.a((Fragment)this.target);
                return;

            case 3:
                ComponentActivity.f_2 pending = (ComponentActivity.f_2)this.target;
                Runnable runnable = pending.b;
                // The pending runnable runs at most once: it is cleared after running, so a later
                // run finds null and does nothing.
                if (runnable != null) {
                    runnable.run();
                    pending.b = null;
                }
                return;

            default:
                SyncRunner runner = new SyncRunner();
                androidx.profileinstaller.c_2.c_3 diagnostics = androidx.profileinstaller.c_2.a;
                androidx.profileinstaller.c_2.b((Context)this.target, runner, diagnostics, false);
                return;
        }
    }
}
