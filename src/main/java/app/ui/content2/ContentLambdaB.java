/*
 * Holds two single-argument callbacks and one no-argument callback. On invoke it passes them, the
 * received T.j and an int from l1_2.b(1) to ContentHost.section.
 */
package app.ui.content2;

import T.l1_2;

public final class ContentLambdaB implements Ug.p_2 {

    public final Ug.l_2 onAction;
    public final Ug.l_2 onValue;
    public final Ug.a_2 onDone;

    public ContentLambdaB(
            Ug.l_2 onAction,
            Ug.l_2 onValue,
            Ug.a_2 onDone,
            int mask) {
        this.onAction = onAction;
        this.onValue = onValue;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.getClass();
        // The incoming Integer is not used to build this int; a null one has already failed at
        // getClass on the line above.
        int i = l1_2.b(1);
        Ug.l_2 valueFn = this.onValue;
        Ug.a_2 doneFn = this.onDone;
        ContentHost.section(
                onAction,
                valueFn,
                doneFn,
                p02,
                i);
        return Fg.D_2.a;
    }
}
