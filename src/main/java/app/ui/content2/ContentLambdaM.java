/*
 * Passes a stored color and modifier to ContentIcons.draw on each invoke, together with the
 * received T.j and an int from l1_2.b(1).
 */
package app.ui.content2;

import T.l1_2;

public final class ContentLambdaM implements Ug.p_2 {

    public final androidx.compose.ui.d_2 modifier;
    public final long color;

    public ContentLambdaM(int size, long color, androidx.compose.ui.d_2 modifier) {
        this.modifier = modifier;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.getClass();
        int i = l1_2.b(1);
        androidx.compose.ui.d_2 alphaParam = this.modifier;
        // draw takes the int first, then the color, the T.j and finally the modifier, which
        // differs from the order of the fields.
        ContentIcons.draw(i, this.color, p02, alphaParam);
        return Fg.D_2.a;
    }
}
