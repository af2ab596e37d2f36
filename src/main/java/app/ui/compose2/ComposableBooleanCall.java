/*
 * Stores an enabled flag, an action and a flags value, and on invoke forwards them to
 * FormViews.ToggleButton with the first argument cast to T.j.
 */
package app.ui.compose2;

import T.l1_2;

public final class ComposableBooleanCall implements Ug.p_2 {
    public final boolean enabled;
    public final Ug.a_2 action;
    public final int flags;

    public ComposableBooleanCall(boolean enabled, Ug.a_2 action, int flags) {
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // flags is ORed with 1 before l1_2.b, so for flags 0 the value passed in is 1.
        int changed = l1_2.b(this.flags | 1);
        FormViews.ToggleButton(this.enabled, this.action, composer, changed);
        return Fg.D_2.a;
    }
}
