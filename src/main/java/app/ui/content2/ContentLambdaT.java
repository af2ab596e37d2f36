/*
 * Renders either ContentInputs.icon or app.bars.Bar.show, depending on the kind given by the
 * caller. The single payload field is cast to n0_2 or g3.h_2 to match, and both paths derive their
 * int from flags ORed with 1.
 */
package app.ui.content2;

import F.n0_2;

import T.l1_2;

public final class ContentLambdaT implements Ug.p_2 {

    // Passed in by the caller; selects which composable invoke renders.
    public final int kind;
    public final Object payload;
    public final int flags;

    /**
     * The parameter order here is flags, kind, icon; swapping flags and kind would choose the
     * wrong branch without any error.
     */
    public ContentLambdaT(int flags, int kind, Object icon) {
        this.kind = kind;
        this.payload = icon;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        T.j p0 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.intValue();
        // kind 0 requires payload to be an n0_2, and every other kind requires a g3.h_2; a
        // mismatch throws ClassCastException.
        switch (i) {
            case 0:
                int i2 = l1_2.b(this.flags | 1);
                n0_2 spec = (n0_2) this.payload;
                ContentInputs.icon(spec, p0, i2);
                return Fg.D_2.a;
            default:
                int i3 = l1_2.b(this.flags | 1);
                g3.h_2 item = (g3.h_2) this.payload;
                app.bars.Bar.show(item, p0, i3);
                return Fg.D_2.a;
        }
    }
}
