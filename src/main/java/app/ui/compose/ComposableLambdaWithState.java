/*
 * Holds the arguments of one AnnotatedTextKt.AnnotatedText call and repeats that call from
 * invoke() with the composer it receives. The nine captured values are forwarded in constructor
 * order, except that the composer is inserted before the combined flags value.
 */
package app.ui.compose;

import T.l1_2;

import java.util.Map;

public final class ComposableLambdaWithState implements Ug.p_2 {
    public final Cc.s_2 state;
    public final Ug.l_2 onAction;
    public final I0.y_2 modifierHolder;
    public final androidx.compose.ui.d_2 modifier;
    public final Map values;
    public final int flagsA;
    public final int flagsB;
    /**
     * Forwarded with its lowest bit forced on.
     */
    public final int flagsC;
    public final int flagsD;

    public ComposableLambdaWithState(final Cc.s_2 state, final Ug.l_2 onAction, final I0.y_2 modifierHolder, final androidx.compose.ui.d_2 modifier, final Map values, final int flagsA, final int flagsB, final int flagsC, final int flagsD) {
        this.state = state;
        this.onAction = onAction;
        this.modifierHolder = modifierHolder;
        this.modifier = modifier;
        this.values = values;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
        this.flagsD = flagsD;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        final T.j composer = (T.j) composerArg;
        // flagsC | 0x1 sets bit 0 whatever flagsC holds: 6 becomes 7 and 7 stays 7. flagsD is
        // passed through unchanged as the last argument.
        AnnotatedTextKt.AnnotatedText(this.state, this.onAction, this.modifierHolder, this.modifier, this.values, this.flagsA, this.flagsB, composer, l1_2.b(this.flagsC | 0x1), this.flagsD);
        return Fg.D_2.a;
    }
}
