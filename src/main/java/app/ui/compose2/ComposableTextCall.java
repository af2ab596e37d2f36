/*
 * Stores a count, a modifier, two strings and a flags value, and on invoke renders them with
 * ItemViews.CountLabel.
 */
package app.ui.compose2;

import T.l1_2;

public final class ComposableTextCall implements Ug.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final String text;
    public final int count;
    public final String label;
    public final int extraFlags;

    /**
     * The constructor takes count and extraFlags first, but CountLabel receives count, then the
     * l1_2.b result, then the T.j argument, modifier, text and label.
     */
    public ComposableTextCall(int count, int extraFlags, androidx.compose.ui.d_2 modifier, String text, String label) {
        this.modifier = modifier;
        this.text = text;
        this.count = count;
        this.label = label;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // extraFlags supplies this value with bit 0 set, so 0 becomes 1.
        int changed = l1_2.b(this.extraFlags | 1);
        int count = this.count;
        String label = this.label;
        ItemViews.CountLabel(count, changed, composer, this.modifier, this.text, label);
        return Fg.D_2.a;
    }
}
