/*
 * Passes a title resource id, a modifier and two booleans to ContentCards.draw on invoke, with the
 * received T.j and an int derived from flags.
 */
package app.ui.content2;

import T.l1_2;

public final class ContentLambdaO implements Ug.p_2 {

    public final boolean enabled;
    public final boolean visible;
    public final androidx.compose.ui.d_2 modifier;
    public final int titleRes;
    public final int flags;

    /**
     * The title resource and flags come first in this constructor, while the booleans enabled and
     * visible come last.
     */
    public ContentLambdaO(int titleRes, int flags, androidx.compose.ui.d_2 modifier, boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.getClass();
        int i = l1_2.b(this.flags | 1);
        androidx.compose.ui.d_2 alphaParam = this.modifier;
        // draw takes titleRes, then the derived int, the T.j and the modifier, and only then
        // enabled and visible in that order.
        ContentCards.draw(
                this.titleRes,
                i,
                p02,
                alphaParam,
                this.enabled,
                this.visible);
        return Fg.D_2.a;
    }
}
