/*
 * Keeps a modifier, a ListModel.Item and two int values, and on invoke renders them through
 * ItemViews.ItemRow.
 */
package app.ui.compose2;

import T.l1_2;
import listing.ListModel;

public final class ComposableRowCall implements Ug.p_2 {
    public final ListModel.Item state;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;
    public final int extraFlags;

    public ComposableRowCall(androidx.compose.ui.d_2 modifier, ListModel.Item state, int flags, int extraFlags) {
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // Only flags gets bit 0 set and goes through l1_2.b; extraFlags reaches ItemRow untouched,
        // so flags 2 and extraFlags 2 arrive as l1_2.b(3) and 2.
        int changed = l1_2.b(this.flags | 1);
        ListModel.Item item = this.state;
        int extraFlags = this.extraFlags;
        ItemViews.ItemRow(this.modifier, item, composer, changed, extraFlags);
        return Fg.D_2.a;
    }
}
