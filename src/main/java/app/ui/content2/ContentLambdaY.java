/*
 * Forwards a modifier, an enabled flag, a label and a callback to ContentSwitch.toggle on invoke.
 * It also passes the received T.j and an int derived from flags.
 */
package app.ui.content2;

import T.l1_2;

public final class ContentLambdaY implements Ug.p_2 {

    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final String text;
    public final Ug.a_2 onAction;
    public final int flags;

    public ContentLambdaY(androidx.compose.ui.d_2 modifier, boolean enabled, String text, Ug.a_2 onAction, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.getClass();
        // flags is ORed with 1 first, so flags 0 passes 1 and flags 1 also passes 1.
        int i = l1_2.b(this.flags | 1);
        String label = this.text;
        Ug.a_2 stateFn = this.onAction;
        ContentSwitch.toggle(
                this.modifier,
                this.enabled,
                label,
                stateFn,
                p02,
                i);
        return Fg.D_2.a;
    }
}
