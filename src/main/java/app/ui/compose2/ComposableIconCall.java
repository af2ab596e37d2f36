/*
 * Holds an IconSpec, an action and a flags value and, on invoke, calls FormViews.IconAction with
 * them.
 */
package app.ui.compose2;

import T.l1_2;
import icons.IconSpec;

public final class ComposableIconCall implements Ug.p_2 {
    public final IconSpec icon;
    public final Ug.a_2 action;
    public final int flags;

    public ComposableIconCall(IconSpec icon, Ug.a_2 action, int flags) {
        this.icon = icon;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // flags | 1 forces bit 0 on, so a stored 8 reaches l1_2.b as 9.
        int changed = l1_2.b(this.flags | 1);
        FormViews.IconAction(this.icon, this.action, composer, changed);
        return Fg.D_2.a;
    }
}
