/*
 * Captures a FormState and two Ug.l_2 callbacks, and on invoke passes them with the T.j argument
 * to FormViews.FormFields.
 */
package app.ui.compose2;

import T.l1_2;

public final class ComposableStateCall implements Ug.p_2 {
    public final FormState state;
    public final Ug.l_2 onFirst;
    public final Ug.l_2 onSecond;
    public final int flags;

    public ComposableStateCall(FormState state, Ug.l_2 onFirst, Ug.l_2 onSecond, int flags) {
        this.state = state;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // flags | 1 sets bit 0 before l1_2.b; a stored 12 is passed as 13.
        int changed = l1_2.b(this.flags | 1);
        FormViews.FormFields(this.state, this.onFirst, this.onSecond, composer, changed);
        return Fg.D_2.a;
    }
}
