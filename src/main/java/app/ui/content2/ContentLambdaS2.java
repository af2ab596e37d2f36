/*
 * Forwards a text, an enabled flag, a callback and a d_2.a_2 style to ContentInputs.field on
 * invoke. It also passes the received T.j and an int derived from flags.
 */
package app.ui.content2;

import T.l1_2;

public final class ContentLambdaS2 implements Ug.p_2 {

    public final String text;
    public final boolean enabled;
    public final Ug.a_2 onAction;
    public final androidx.compose.ui.d_2.a_2 style;
    public final int flags;

    public ContentLambdaS2(String text, boolean enabled, Ug.a_2 onAction, androidx.compose.ui.d_2.a_2 style, int flags) {
        this.text = text;
        this.enabled = enabled;
        this.onAction = onAction;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.getClass();
        // Setting bit 0 with OR means flags 8 becomes 9 before l1_2.b, while an odd value such as
        // 9 stays the same.
        int i = l1_2.b(this.flags | 1);
        Ug.a_2 keyFn = this.onAction;
        androidx.compose.ui.d_2.a_2 styleFn = this.style;
        ContentInputs.field(
                this.text,
                this.enabled,
                keyFn,
                styleFn,
                p02,
                i);
        return Fg.D_2.a;
    }
}
