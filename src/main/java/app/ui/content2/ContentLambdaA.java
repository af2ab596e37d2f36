/*
 * Holds an owner and nine callbacks, and on invoke forwards all of them unchanged to
 * ContentHost.dialog. It also passes the T.j it receives and an int computed by l1_2.b, then
 * returns Fg.D_2.a. The callbacks keep the order they were given to the constructor.
 */
package app.ui.content2;

import T.l1_2;

public final class ContentLambdaA implements Ug.p_2 {

    public final g3.D_2 owner;
    public final Ug.a_2 onDismiss;
    public final Ug.a_2 onConfirm;
    public final Ug.l_2 onSelect;
    public final Ug.l_2 onChange;
    public final Ug.l_2 onError;
    public final Ug.l_2 onInput;
    public final Ug.a_2 onBack;
    public final Ug.a_2 onClose;
    public final Ug.a_2 onRetry;

    public ContentLambdaA(
            g3.D_2 owner,
            Ug.a_2 onDismiss,
            Ug.a_2 onConfirm,
            Ug.l_2 onSelect,
            Ug.l_2 onChange,
            Ug.l_2 onError,
            Ug.l_2 onInput,
            Ug.a_2 onBack,
            Ug.a_2 onClose,
            Ug.a_2 onRetry,
            int mask) {
        this.owner = owner;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onError = onError;
        this.onInput = onInput;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a T.j and the second an Integer; any other type makes these
        // casts throw ClassCastException.
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        // The Integer's value is never read. The getClass call only makes a null second argument
        // fail with NullPointerException before anything is forwarded.
        p1.getClass();
        // The int is computed from the constant 1, not from the incoming Integer or from any
        // stored field.
        int i = l1_2.b(1);
        Ug.a_2 closeFn = this.onClose;
        Ug.a_2 retryFn = this.onRetry;
        ContentHost.dialog(
                owner,
                onDismiss,
                onConfirm,
                onSelect,
                onChange,
                onError,
                onInput,
                onBack,
                closeFn,
                retryFn,
                p02,
                i);
        return Fg.D_2.a;
    }
}
