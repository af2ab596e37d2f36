/*
 * Collects a LayoutWeightElement, a FormState, an enabled flag, a ContentModel label, a FormTheme,
 * five Ug.l_2 callbacks, two Ug.a_2 callbacks and two int values, and on invoke passes them to
 * FormViews.WeightedForm in the order the constructor takes them.
 */
package app.ui.compose2;

import app.forms.FormTheme;
import app.ui.content.ContentModel;
import T.l1_2;
import androidx.compose.foundation.layout.LayoutWeightElement;

public final class ComposableWeightedRowCall implements Ug.p_2 {
    public final LayoutWeightElement weightElement;
    public final FormState state;
    public final boolean enabled;
    public final ContentModel label;
    public final FormTheme theme;
    public final Ug.l_2 onFirst;
    public final Ug.l_2 onSecond;
    public final Ug.a_2 content;
    public final Ug.l_2 onThird;
    public final Ug.l_2 onFourth;
    public final Ug.l_2 onFifth;
    public final Ug.a_2 onSixth;
    public final int flags;
    public final int extraFlags;

    /**
     * content sits between onSecond and onThird and onSixth comes last; WeightedForm receives them
     * in this same order, so any change here must keep both lists aligned.
     */
    public ComposableWeightedRowCall(LayoutWeightElement weightElement, FormState state, boolean enabled, ContentModel label, FormTheme theme, Ug.l_2 onFirst, Ug.l_2 onSecond, Ug.a_2 content, Ug.l_2 onThird, Ug.l_2 onFourth, Ug.l_2 onFifth, Ug.a_2 onSixth, int flags, int extraFlags) {
        this.weightElement = weightElement;
        this.state = state;
        this.enabled = enabled;
        this.label = label;
        this.theme = theme;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.content = content;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // The two ints are treated differently: flags gets bit 0 set before l1_2.b, while
        // extraFlags goes through l1_2.b unchanged. With flags 0 and extraFlags 0 the inputs are 1
        // and 0.
        int changed = l1_2.b(this.flags | 1);
        int extraFlags = l1_2.b(this.extraFlags);
        FormViews.WeightedForm(this.weightElement, this.state, this.enabled, this.label, this.theme, this.onFirst, this.onSecond, this.content, this.onThird, this.onFourth, this.onFifth, this.onSixth, composer, changed, extraFlags);
        return Fg.D_2.a;
    }
}
