/*
 * Stores a d_2.a_2 style, a text style, the current text and a change callback. On invoke it
 * forwards them to l_2.j with the composer and flags from l1_2.b(49).
 */
package ui.compose;

import T.l1_2;

import ui.compose.l_2;

public final class TextFieldLambda implements Ug.p_2 {
    public final androidx.compose.ui.d_2.a_2 style;
    public final j0.t_2 textStyle;
    public final String text;
    public final Ug.l_2 onValueChange;

    /**
     * The changed argument is accepted but not kept, and invoke always uses the constant 49
     * instead.
     */
    public TextFieldLambda(androidx.compose.ui.d_2.a_2 style, j0.t_2 textStyle, String text, Ug.l_2 onValueChange, int changed) {
        this.style = style;
        this.textStyle = textStyle;
        this.text = text;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).getClass();
        int flags = l1_2.b(49);
        androidx.compose.ui.d_2.a_2 style = this.style;
        j0.t_2 textStyle = this.textStyle;
        String text = this.text;
        Ug.l_2 onValueChange = this.onValueChange;
        l_2.j(style, textStyle, text, onValueChange, composer, flags);
        return Fg.D_2.a;
    }
}
