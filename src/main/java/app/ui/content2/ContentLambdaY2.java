/*
 * Holds an owner, a ContentState, an E1_2, a Ug.q_2 and nine callbacks, and forwards all thirteen
 * to ContentHost.scaffold on invoke. They go in field order, followed by the received T.j and an
 * int from l1_2.b(25089). Neither the constructor's mask nor the incoming Integer affects what is
 * passed.
 */
package app.ui.content2;

import O.E1_2;

import T.l1_2;

public final class ContentLambdaY2 implements Ug.p_2 {

    public final g3.D_2 owner;
    public final ContentState state;
    public final E1_2 resources;
    public final Ug.q_2 theme;
    public final Ug.l_2 onFirst;
    public final Ug.l_2 onSecond;
    public final Ug.p_2 content;
    public final Ug.l_2 onThird;
    public final Ug.a_2 onOpen;
    public final Ug.a_2 onClose;
    public final Ug.a_2 onSave;
    public final Ug.a_2 onReset;
    public final Ug.a_2 onDismiss;

    public ContentLambdaY2(
            g3.D_2 owner,
            ContentState state,
            E1_2 resources,
            Ug.q_2 theme,
            Ug.l_2 onFirst,
            Ug.l_2 onSecond,
            Ug.p_2 content,
            Ug.l_2 onThird,
            Ug.a_2 onOpen,
            Ug.a_2 onClose,
            Ug.a_2 onSave,
            Ug.a_2 onReset,
            Ug.a_2 onDismiss,
            int mask) {
        this.owner = owner;
        this.state = state;
        this.resources = resources;
        this.theme = theme;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.content = content;
        this.onThird = onThird;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSave = onSave;
        this.onReset = onReset;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.getClass();
        // This constant differs from the 1 and 9 used by the other forwarding lambdas in this
        // package; it is passed as scaffold's last argument.
        int i = l1_2.b(25089);
        // Despite the local names, saveFn holds onReset and actionFn holds onDismiss. The final
        // three callbacks therefore arrive as onSave, onReset and onDismiss, matching the field
        // order.
        Ug.a_2 saveFn = this.onReset;
        Ug.a_2 actionFn = this.onDismiss;
        ContentHost.scaffold(
                owner,
                state,
                resources,
                theme,
                onFirst,
                onSecond,
                content,
                onThird,
                onOpen,
                onClose,
                onSave,
                saveFn,
                actionFn,
                p02,
                i);
        return Fg.D_2.a;
    }
}
