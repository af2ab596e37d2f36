/*
 * Captures the arguments of l_2.b plus its change flags, so the call can be repeated later with a
 * composer supplied through invoke. Each invoke reads the fields, derives the flags, forwards the
 * eight captured values unchanged and returns the shared Fg.D_2.a.
 */
package ui.compose;

import T.l1_2;

import ui.compose.l_2;

public final class ComposeFormLambda implements Ug.p_2 {
    public final G.I_2 state;
    public final zc.a_2 options;
    public final zc.a_2 selection;
    public final String title;
    public final Ug.l_2 onSelect;
    public final Ug.p_2 footer;
    public final Ug.a_2 onBack;
    public final Ug.a_2 onNext;
    public final int changedFlags;

    public ComposeFormLambda(G.I_2 state, zc.a_2 options, zc.a_2 selection, String title, Ug.l_2 onSelect, Ug.p_2 footer, Ug.a_2 onBack, Ug.a_2 onNext, int changedFlags) {
        this.state = state;
        this.options = options;
        this.selection = selection;
        this.title = title;
        this.onSelect = onSelect;
        this.footer = footer;
        this.onBack = onBack;
        this.onNext = onNext;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before l1_2.b. For example, stored flags 6 become 6 | 1 = 7, while 7
        // stays 7.
        int flags = l1_2.b(this.changedFlags | 1);
        G.I_2 state = this.state;
        zc.a_2 options = this.options;
        zc.a_2 selection = this.selection;
        String title = this.title;
        Ug.l_2 onSelect = this.onSelect;
        Ug.p_2 footer = this.footer;
        Ug.a_2 onBack = this.onBack;
        Ug.a_2 onNext = this.onNext;
        l_2.b(state, options, selection, title, onSelect, footer, onBack, onNext, composer, flags);
        return Fg.D_2.a;
    }
}
