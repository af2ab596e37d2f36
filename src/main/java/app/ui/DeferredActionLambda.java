/*
 * Runs one of two deferred actions, chosen by classId. The first clears a flag and then dismisses
 * through the screen view model. The second dispatches a submit action built from a wrapped value.
 */
package app.ui;

import actions.Action;
import actions.Dispatcher;
import wrappers.Wrapper;

public final class DeferredActionLambda implements Ug.a_2 {
    // Selects which of the two actions this instance runs.
    public final int classId;
    public final Object target;
    public final Object $value;

    public DeferredActionLambda(int classId, Object target, Object value) {
        this.classId = classId;
        this.target = target;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        // The casts depend on classId, so a target or value of the wrong type fails with
        // ClassCastException. In case 0 the flag is set to false before Dismiss is handled.
        switch (this.classId) {
            case 0:
                ((T.j0_2) this.target).setValue(Boolean.FALSE);
                ((ScreenViewModel) this.$value).handle(ScreenViewModel.Action.Dismiss.INSTANCE);
                return Fg.D_2.a;
            default:
                ((Dispatcher) this.target).dispatch(new Action.Submit(((Wrapper) this.$value).value));
                return Fg.D_2.a;
        }
    }
}
