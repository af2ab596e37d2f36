/*
 * Passes a fixed label and an enabled flag to ContentBlocks.message, along with the received T.j
 * and an int from l1_2.b(7).
 */
package app.ui.content2;

import T.l1_2;

public final class ContentLambdaL implements Ug.p_2 {

    public final String text;
    public final boolean enabled;

    public ContentLambdaL(int flags, String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.getClass();
        // The constant 7 is used regardless of the constructor's flags argument or the incoming
        // Integer.
        int i = l1_2.b(7);
        String label = this.text;
        ContentBlocks.message(label, this.enabled, p02, i);
        return Fg.D_2.a;
    }
}
