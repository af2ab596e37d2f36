/*
 * One class serves three different renderers, and the constructor chosen fixes kind at 0, 1 or 2.
 * The constructor also fills the shared Object and callback fields with that case's types. invoke
 * then casts those fields back and calls ContentHost.picker, app.kit.Kit.run or Wrappers.render,
 * so a field's type must always match the kind set beside it.
 */
package app.ui.content2;

import T.l1_2;

public final class ContentLambdaE implements Ug.p_2 {

    // Set by the constructor used; selects which composable invoke renders.
    public final int kind;
    /**
     * Holds an app.store.Store for kind 0, an app.items.Item for kind 1 and an
     * app.options.Options.Option for kind 2.
     */
    public final Object target;
    public final Ug.l_2 onEvent;
    public final Ug.a_2 onAction;
    /**
     * Holds a Ug.a_2 for kinds 0 and 1 and a String for kind 2; each branch of invoke casts it to
     * match.
     */
    public final Object payload;

    public ContentLambdaE(app.store.Store host, Ug.l_2 handler, Ug.a_2 state, Ug.a_2 focus, int mask) {
        this.kind = 0;
        this.target = host;
        this.onEvent = handler;
        this.onAction = state;
        this.payload = focus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the three constructors set kind, to 0, 1 or 2. Any value other than 0 or 1 takes
        // the default branch, so kind 2 lands there.
        switch (kind) {
            case 0:
                T.j p0 = (T.j) obj;
                Integer p1 = (Integer) obj2;
                p1.getClass();
                // Kind 0 computes its int from 9, while kinds 1 and 2 use 1.
                int i = l1_2.b(9);
                app.store.Store host = (app.store.Store) this.target;
                Ug.a_2 editFn = this.onAction;
                Ug.a_2 confirmFn = (Ug.a_2) this.payload;
                ContentHost.picker(host, this.onEvent, editFn, confirmFn, p0, i);
                return Fg.D_2.a;
            case 1:
                T.j p02b = (T.j) obj;
                Integer p3 = (Integer) obj2;
                p3.getClass();
                int i3 = l1_2.b(1);
                Ug.a_2 stateFn1 = (Ug.a_2) this.payload;
                Ug.l_2 actionFn = this.onEvent;
                // The kind-1 constructor stores option, handler, label and state in target,
                // onAction, payload and onEvent. Kit.run therefore receives them in the
                // constructor's own order.
                app.kit.Kit.run((app.items.Item) this.target, this.onAction, stateFn1, actionFn, p02b, i3);
                return Fg.D_2.a;
            default:
                T.j p02 = (T.j) obj;
                Integer p12 = (Integer) obj2;
                p12.getClass();
                int i2 = l1_2.b(1);
                Ug.a_2 stateFn = this.onAction;
                String handlerFn = (String) this.payload;
                // The kind-2 branch passes onEvent before target, so render gets handler, options,
                // state and focus in the order the kind-2 constructor took them.
                app.compose.wrappers.Wrappers.render(this.onEvent, (app.options.Options.Option) this.target, stateFn, handlerFn, p02, i2);
                return Fg.D_2.a;
        }
    }

    public ContentLambdaE(Ug.l_2 handler, app.options.Options.Option options, Ug.a_2 state, String focus, int mask) {
        this.kind = 2;
        this.onEvent = handler;
        this.target = options;
        this.onAction = state;
        this.payload = focus;
    }

    public ContentLambdaE(app.items.Item option, Ug.a_2 handler, Ug.a_2 label, Ug.l_2 state, int mask) {
        this.kind = 1;
        this.target = option;
        this.onAction = handler;
        this.payload = label;
        this.onEvent = state;
    }
}
