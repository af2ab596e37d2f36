/*
 * Holds an app.store.Store and five callbacks and forwards them to ContentHost.form on invoke. It
 * passes the Store first, then the four single-argument callbacks in order, then onCancel, the
 * received T.j and an int from l1_2.b.
 */
package app.ui.content2;

import T.l1_2;

public final class ContentLambdaC implements Ug.p_2 {

    public final app.store.Store host;
    public final Ug.l_2 onFirst;
    public final Ug.l_2 onSecond;
    public final Ug.l_2 onThird;
    public final Ug.l_2 onFourth;
    public final Ug.a_2 onCancel;

    public ContentLambdaC(
            app.store.Store host,
            Ug.l_2 onFirst,
            Ug.l_2 onSecond,
            Ug.l_2 onThird,
            Ug.l_2 onFourth,
            Ug.a_2 onCancel,
            int mask) {
        this.host = host;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.getClass();
        // The int here comes from the constant 9, while ContentLambdaA and ContentLambdaB use 1;
        // the incoming Integer is only null-checked.
        int i = l1_2.b(9);
        app.store.Store storeFn = this.host;
        Ug.l_2 fourthFn = this.onFourth;
        Ug.a_2 cancelFn = this.onCancel;
        // The argument order must match form's parameters. The store comes first, onFirst to
        // onFourth follow in sequence, and onCancel goes just before the T.j.
        ContentHost.form(
                storeFn,
                onFirst,
                onSecond,
                onThird,
                fourthFn,
                cancelFn,
                p02,
                i);
        return Fg.D_2.a;
    }
}
