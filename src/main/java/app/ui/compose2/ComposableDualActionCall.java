/*
 * Keeps a FormState, two Ug.l_2 callbacks, two Ug.a_2 callbacks and a flags value, and on invoke
 * hands them, unchanged and in constructor order, to FormViews.FormActions.
 */
package app.ui.compose2;

import T.l1_2;

public final class ComposableDualActionCall implements Ug.p_2 {
    public final FormState state;
    public final Ug.l_2 onFirst;
    public final Ug.l_2 onSecond;
    public final Ug.a_2 onThird;
    public final Ug.a_2 onFourth;
    public final int flags;

    public ComposableDualActionCall(FormState state, Ug.l_2 onFirst, Ug.l_2 onSecond, Ug.a_2 onThird, Ug.a_2 onFourth, int flags) {
        this.state = state;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a T.j and the second an Integer; the Integer's value is read
        // but unused, and a null or non-Integer second argument throws before FormActions runs.
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        int changed = l1_2.b(this.flags | 1);
        FormViews.FormActions(this.state, this.onFirst, this.onSecond, this.onThird, this.onFourth, composer, changed);
        return Fg.D_2.a;
    }
}
