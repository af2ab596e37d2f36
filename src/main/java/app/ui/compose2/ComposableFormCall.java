/*
 * Stores what FormViews.FormContent takes besides its T.j and int arguments: a FormState, an
 * enabled flag, five Ug.l_2 change callbacks, onSubmit and onReset, and a flags value, then
 * forwards them on invoke. The callbacks are passed in constructor order, with onSubmit between
 * the second and third change callbacks, so any reordering here must still match FormContent's
 * parameter order.
 */
package app.ui.compose2;

import T.l1_2;

public final class ComposableFormCall implements Ug.p_2 {
    public final FormState state;
    public final boolean enabled;
    public final Ug.l_2 onFirstChange;
    public final Ug.l_2 onSecondChange;
    public final Ug.a_2 onSubmit;
    public final Ug.l_2 onThirdChange;
    public final Ug.l_2 onFourthChange;
    public final Ug.l_2 onFifthChange;
    public final Ug.a_2 onReset;
    public final int flags;

    public ComposableFormCall(FormState state, boolean enabled, Ug.l_2 onFirstChange, Ug.l_2 onSecondChange, Ug.a_2 onSubmit, Ug.l_2 onThirdChange, Ug.l_2 onFourthChange, Ug.l_2 onFifthChange, Ug.a_2 onReset, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onSubmit = onSubmit;
        this.onThirdChange = onThirdChange;
        this.onFourthChange = onFourthChange;
        this.onFifthChange = onFifthChange;
        this.onReset = onReset;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // Only flags is altered on the way through: bit 0 is set, so 2 becomes 3.
        int changed = l1_2.b(this.flags | 1);
        FormViews.FormContent(this.state, this.enabled, this.onFirstChange, this.onSecondChange, this.onSubmit, this.onThirdChange, this.onFourthChange, this.onFifthChange, this.onReset, composer, changed);
        return Fg.D_2.a;
    }
}
