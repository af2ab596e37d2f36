package app.ui.content2;

import T.l1_2;

import app.compose.wrappers.ChipRow;

/**
 * Serves two renderers, ContentBlocks.header for kind 0 and ChipRow.render for kind 1, and the
 * constructor chosen fixes kind. The shared fields owner, onAction, handler and state hold
 * different types in each case. invoke casts them back according to kind and ORs flags with 1 for
 * the int it passes.
 */
public final class ContentLambdaK implements Ug.p_2 {

    // Set by the constructor used; selects which composable invoke renders.
    public final int kind;
    /**
     * Holds a ContentState for kind 0 and a d_2 modifier for kind 1.
     */
    public final Object owner;
    /**
     * Holds the menu callback for kind 0 and a Field for kind 1.
     */
    public final Object onAction;
    /**
     * Holds a single-argument callback for kind 0 and a b0.a_2 for kind 1; both are stored under
     * the common type Fg.f_2.
     */
    public final Fg.f_2 handler;
    public final Object state;
    public final int flags;

    /**
     * The parameter named onAction is stored in handler, and menu is stored in the field onAction.
     * The kind-0 branch relies on this placement when it passes them to header.
     */
    public ContentLambdaK(ContentState owner, Ug.a_2 menu, Ug.l_2 onAction, Ug.a_2 state, int flags) {
        this.kind = 0;
        this.owner = owner;
        this.onAction = menu;
        this.handler = onAction;
        this.state = state;
        this.flags = flags;
    }

    /**
     * Fills the shared fields with the modifier, schema, state and b0.a_2 that ChipRow.render
     * needs.
     */
    public ContentLambdaK(androidx.compose.ui.d_2 modifier, app.compose.wrappers.Field schema, K.f_2 state, b0.a_2 onAction, int mask) {
        this.kind = 1;
        this.owner = modifier;
        this.onAction = schema;
        this.state = state;
        this.handler = onAction;
        this.flags = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                T.j p0 = (T.j) obj;
                Integer p2 = (Integer) obj2;
                p2.getClass();
                // For example, flags 0 becomes 1 and flags 2 becomes 3 before reaching l1_2.b.
                // Both branches do the same.
                int i = l1_2.b(this.flags | 1);
                Ug.l_2 replaceFn = (Ug.l_2) this.handler;
                Ug.a_2 trashFn = (Ug.a_2) this.state;
                ContentBlocks.header((ContentState) this.owner, (Ug.a_2) this.onAction, replaceFn, trashFn, p0, i);
                return Fg.D_2.a;
            default:
                T.j p0b = (T.j) obj;
                Integer p2b = (Integer) obj2;
                p2b.getClass();
                int i2 = l1_2.b(this.flags | 1);
                b0.a_2 suffixFn = (b0.a_2) this.handler;
                ChipRow.render((androidx.compose.ui.d_2) this.owner, (app.compose.wrappers.Field) this.onAction, (K.f_2) this.state, suffixFn, p0b, i2);
                return Fg.D_2.a;
        }
    }
}
