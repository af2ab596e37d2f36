/*
 * Holds a modifier, a ListModel.Item and three Ug.a_2 actions, and on invoke passes them to
 * ItemActionsView.ItemActions.
 */
package app.ui.compose2;

import T.l1_2;
import listing.ListModel;

public final class ComposableTripleActionCall implements Ug.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final ListModel.Item state;
    public final Ug.a_2 primaryAction;
    public final Ug.a_2 secondaryAction;
    public final Ug.a_2 tertiaryAction;

    /**
     * The three actions reach ItemActions in constructor order: primary, secondary, tertiary.
     */
    public ComposableTripleActionCall(androidx.compose.ui.d_2 modifier, ListModel.Item state, Ug.a_2 primaryAction, Ug.a_2 secondaryAction, Ug.a_2 tertiaryAction, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // The int comes from the fixed value 7 through l1_2.b, regardless of what the constructor
        // received, so every instance passes the same value.
        int changed = l1_2.b(7);
        ItemActionsView.ItemActions(this.modifier, this.state, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, changed);
        return Fg.D_2.a;
    }
}
