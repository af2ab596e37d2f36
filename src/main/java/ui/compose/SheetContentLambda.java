/*
 * Holds one content object and dispatches on kind. Kind 0 casts it to g3.h_2 and calls l_2.c; any
 * other kind casts it to V1_2 and calls g2_2.n. Both paths pass the stored flags, with bit 0 set,
 * through l1_2.b.
 */
package ui.compose;

import T.l1_2;

import ui.compose.l_2;
import app.ui.V1_2;
import app.ui.g2_2;

public final class SheetContentLambda implements Ug.p_2 {
    public final int kind;
    public final Object content;
    public final int changedFlags;

    public SheetContentLambda(int changedFlags, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // The cast below, followed by intValue(), requires a non-null Integer and throws
        // otherwise; the unboxed value is discarded.
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                T.j target = composer;
                int flags = l1_2.b(this.changedFlags | 1);
                l_2.c((g3.h_2) content, target, flags);
                return Fg.D_2.a;
            default:
                T.j fallbackTarget = composer;
                int fallbackFlags = l1_2.b(this.changedFlags | 1);
                g2_2.n((V1_2) content, fallbackTarget, fallbackFlags);
                return Fg.D_2.a;
        }
    }
}
