/*
 * Stores a ListModel.Item, a ContentModel, a FormTheme, an enabled flag, a shape of type
 * androidx.compose.ui.d_2.a_2 and a flags value, and on invoke forwards them to
 * FormViews.SelectionField.
 */
package app.ui.compose2;

import app.forms.FormTheme;
import app.ui.content.ContentModel;
import T.l1_2;
import listing.ListModel;

public final class ComposableSelectionCall implements Ug.p_2 {
    public final ListModel.Item state;
    public final ContentModel model;
    public final FormTheme theme;
    public final boolean enabled;
    public final androidx.compose.ui.d_2.a_2 shape;
    public final int flags;

    public ComposableSelectionCall(ListModel.Item state, ContentModel model, FormTheme theme, boolean enabled, androidx.compose.ui.d_2.a_2 shape, int flags) {
        this.state = state;
        this.model = model;
        this.theme = theme;
        this.enabled = enabled;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // The fields are copied to locals and passed in declaration order once bit 0 of flags is
        // set, e.g. flags 10 becomes 11; the second invoke argument must be an Integer, or the
        // call throws before SelectionField runs.
        int changed = l1_2.b(this.flags | 1);
        ListModel.Item item = this.state;
        ContentModel model = this.model;
        FormTheme theme = this.theme;
        boolean enabled = this.enabled;
        androidx.compose.ui.d_2.a_2 shape = this.shape;
        FormViews.SelectionField(item, model, theme, enabled, shape, composer, changed);
        return Fg.D_2.a;
    }
}
