/*
 * Stores a click callback and an icon, and on invoke hands them to l_2.a with the composer and
 * flags from l1_2.b(1). The constructor's changed argument is dropped.
 */
package ui.compose;

import T.l1_2;

import ui.compose.l_2;

public final class IconLambda implements Ug.p_2 {
    public final Ug.l_2 onClick;
    public final Fc.b_2 icon;

    public IconLambda(Ug.l_2 onClick, Fc.b_2 icon, int changed) {
        this.onClick = onClick;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).getClass();
        int flags = l1_2.b(1);
        Ug.l_2 onClick = this.onClick;
        Fc.b_2 icon = this.icon;
        l_2.a(onClick, icon, composer, flags);
        return Fg.D_2.a;
    }
}
