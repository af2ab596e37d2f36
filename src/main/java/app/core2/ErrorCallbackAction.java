/*
 * Holds a load result and an error handler, and when invoked passes the result's error to that
 * handler.
 */
package app.core2;

import Fg.D_2;
import results.LoadResult;

public final class ErrorCallbackAction implements Ug.a_2 {
    // Selects which of the merged callback bodies runs
    public final int variant;
    public final Ug.l_2 onError;
    public final LoadResult event;

    public ErrorCallbackAction(int variant, Ug.l_2 onError, LoadResult event) {
        this.variant = variant;
        this.onError = onError;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Every variant, including any value other than 0 and 1, does the same thing: cast event
        // to LoadResult.Failure, hand its error to onError and return D_2.a. An event of any other
        // LoadResult type throws ClassCastException before onError is called.
        switch (this.variant) {
            case 0:
                Throwable error = ((LoadResult.Failure) this.event).error;
                this.onError.invoke(error);
                return D_2.a;
            case 1:
                Throwable error2 = ((LoadResult.Failure) this.event).error;
                this.onError.invoke(error2);
                return D_2.a;
            default:
                Throwable error3 = ((LoadResult.Failure) this.event).error;
                this.onError.invoke(error3);
                return D_2.a;
        }
    }
}
