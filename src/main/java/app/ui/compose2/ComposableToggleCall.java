/*
 * Captures a modifier, a ListModel.Item, three booleans and two Ug.a_2 callbacks, and on invoke
 * passes them to ItemViews.ToggleItem.
 */
package app.ui.compose2;

import T.l1_2;
import listing.ListModel;

public final class ComposableToggleCall implements Ug.p_2 {
    public final boolean checked;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean selected;
    public final Ug.a_2 onClick;
    public final Ug.a_2 onLongClick;
    public final ListModel.Item state;
    public final boolean enabled;

    /**
     * enabled, selected and checked keep the order given here and reach ToggleItem in that order
     * after the item; onClick likewise comes before onLongClick.
     */
    public ComposableToggleCall(androidx.compose.ui.d_2 modifier, ListModel.Item state, boolean enabled, boolean selected, boolean checked, Ug.a_2 onClick, Ug.a_2 onLongClick, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // The int passed on is always l1_2.b(1); it does not depend on any constructor argument.
        int changed = l1_2.b(1);
        ListModel.Item item = this.state;
        Ug.a_2 function0 = this.onClick;
        Ug.a_2 function02 = this.onLongClick;
        ItemViews.ToggleItem(this.modifier, item, this.enabled, this.selected, this.checked, function0, function02, composer, changed);
        return Fg.D_2.a;
    }
}
