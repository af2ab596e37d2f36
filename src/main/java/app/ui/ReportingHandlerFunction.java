/*
 * Runs one of two three-argument handlers, chosen by classId. One builds a screen through
 * ScreenFactory.screen. The other reports a Throwable to the ErrorCallback held in owner.
 */
package app.ui;

import errors.ErrorCallback;
import form.Form;
import java.util.List;
import viewstate.ScreenState;

public final class ReportingHandlerFunction implements Ug.q_2 {
    // Selects which of the two handlers this instance runs.
    public final int classId;
    public final Object owner;

    public ReportingHandlerFunction(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object b(Object first, Object second, Object third) {
        switch (this.classId) {
            case 0:
                // This branch does not read owner. The result of screen is returned directly, and
                // a wrongly typed argument fails with ClassCastException.
                return ScreenFactory.screen((ScreenState) first, (Form) second, (List) third);
            default:
                ((ErrorCallback) this.owner).invoke((Throwable) first);
                return Fg.D_2.a;
        }
    }
}
