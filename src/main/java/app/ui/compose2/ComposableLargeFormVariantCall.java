/*
 * Has the same fields, constructor shape and invoke body as ComposableLargeFormCall, so both reach
 * FormViews.LargeForm with identical arguments. The fourteen captured values are forwarded in
 * constructor order, followed by the T.j argument and two ints produced by l1_2.b.
 */
package app.ui.compose2;

import app.forms.FormTheme;
import app.ui.content.ContentModel;
import T.l1_2;

public final class ComposableLargeFormVariantCall implements Ug.p_2 {
    public final FormState state;
    public final boolean enabled;
    public final ContentModel label;
    public final FormTheme theme;
    public final Ug.l_2 onFirst;
    public final Ug.l_2 onSecond;
    public final Ug.a_2 onThird;
    public final Ug.a_2 onFourth;
    public final Ug.a_2 onFifth;
    public final Ug.a_2 onSixth;
    public final Ug.l_2 onSeventh;
    public final Ug.l_2 onEighth;
    public final Ug.l_2 onNinth;
    public final Ug.a_2 content;
    public final int flags;

    public ComposableLargeFormVariantCall(FormState state, boolean enabled, ContentModel label, FormTheme theme, Ug.l_2 onFirst, Ug.l_2 onSecond, Ug.a_2 onThird, Ug.a_2 onFourth, Ug.a_2 onFifth, Ug.a_2 onSixth, Ug.l_2 onSeventh, Ug.l_2 onEighth, Ug.l_2 onNinth, Ug.a_2 content, int extraFlags, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.label = label;
        this.theme = theme;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
        this.onEighth = onEighth;
        this.onNinth = onNinth;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // This int does not depend on the instance: every invoke passes l1_2.b(4609), regardless
        // of constructor input.
        int changed = l1_2.b(4609);
        // Here flags is used without ORing in 1, so a stored 2 reaches l1_2.b as 2, not 3; only
        // this value varies between instances.
        int flagsChanged = l1_2.b(this.flags);
        Ug.l_2 function1 = this.onNinth;
        Ug.a_2 function0 = this.content;
        FormViews.LargeForm(this.state, this.enabled, this.label, this.theme, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.onSeventh, this.onEighth, function1, function0, composer, changed, flagsChanged);
        return Fg.D_2.a;
    }
}
