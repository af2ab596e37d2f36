/*
 * Captures every argument of l_2.f, including a C_2 style and a body lambda, so that invoke can
 * replay the call with the composer it receives. Each call forwards the eight stored values in
 * their original order and returns Fg.D_2.a.
 */
package ui.compose;

import T.l1_2;

import ui.compose.C_2;
import ui.compose.l_2;

public final class SectionLambda implements Ug.p_2 {
    public final G.I_2 state;
    public final String title;
    public final Ug.l_2 onTitleClick;
    public final zc.a_2 options;
    public final Ug.p_2 body;
    public final C_2.a_2 style;
    public final Ug.a_2 onBack;
    public final Ug.a_2 onNext;
    public final int changedFlags;

    public SectionLambda(G.I_2 state, String title, Ug.l_2 onTitleClick, zc.a_2 options, Ug.p_2 body, C_2.a_2 style, Ug.a_2 onBack, Ug.a_2 onNext, int changedFlags) {
        this.state = state;
        this.title = title;
        this.onTitleClick = onTitleClick;
        this.options = options;
        this.body = body;
        this.style = style;
        this.onBack = onBack;
        this.onNext = onNext;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null or non-Integer second argument throws at the cast or at getClass(); its value
        // plays no part.
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get bit 0 set before l1_2.b, so stored 0 becomes 1 and stored 4 becomes
        // 5.
        int flags = l1_2.b(this.changedFlags | 1);
        G.I_2 state = this.state;
        String title = this.title;
        Ug.l_2 onTitleClick = this.onTitleClick;
        zc.a_2 options = this.options;
        Ug.p_2 body = this.body;
        C_2.a_2 style = this.style;
        Ug.a_2 onBack = this.onBack;
        Ug.a_2 onNext = this.onNext;
        l_2.f(state, title, onTitleClick, options, body, style, onBack, onNext, composer, flags);
        return Fg.D_2.a;
    }
}
