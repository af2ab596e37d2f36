/*
 * Forwards a modifier, a label, a SelectionState, a callback and a boxed count to
 * ContentButtons.show on invoke. It appends the T.j, an int from flags and the raw mask.
 */
package app.ui.content2;

import T.l1_2;

public final class ContentLambdaS implements Ug.p_2 {

    public final androidx.compose.ui.d_2 modifier;
    public final String label;
    public final SelectionState state;
    public final Ug.a_2 onAction;
    public final Integer count;
    public final int flags;
    public final int mask;

    public ContentLambdaS(androidx.compose.ui.d_2 modifier, String label, SelectionState state, Ug.a_2 onAction, Integer count, int flags, int mask) {
        this.modifier = modifier;
        this.label = label;
        this.state = state;
        this.onAction = onAction;
        this.count = count;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.getClass();
        // flags is ORed with 1 before conversion, so flags 2 passes 3.
        int i = l1_2.b(this.flags | 1);
        SelectionState resultFn = this.state;
        Integer retryFn = this.count;
        int valueFn = this.mask;
        // count is passed without unboxing, so a null count reaches show as null. mask goes last
        // and unconverted, after the derived int.
        ContentButtons.show(
                this.modifier,
                this.label,
                resultFn,
                this.onAction,
                retryFn,
                p02,
                i,
                valueFn);
        return Fg.D_2.a;
    }
}
