/*
 * Forwards an enabled flag, a single-argument callback and a no-argument callback to
 * ContentBlocks.footer. It also passes the received T.j and an int derived from the stored flags.
 */
package app.ui.content2;

import T.l1_2;

public final class ContentLambdaN implements Ug.p_2 {

    public final boolean enabled;
    public final Ug.l_2 onAction;
    public final Ug.a_2 content;
    public final int flags;

    public ContentLambdaN(boolean enabled, Ug.l_2 onAction, Ug.a_2 content, int flags) {
        this.enabled = enabled;
        this.onAction = onAction;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.intValue();
        // flags is ORed with 1 first, so flags 6 passes 7 into l1_2.b.
        int i = l1_2.b(this.flags | 1);
        ContentBlocks.footer(
                this.enabled,
                this.onAction,
                this.content,
                p02,
                i);
        return Fg.D_2.a;
    }
}
