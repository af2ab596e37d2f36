/*
 * One invoke target stands for three composable calls. The chosen constructor sets kind to 0, 1 or
 * 2, and invoke switches on kind to call l_2.h, i1_2.a or rc.i_2.c with the stored values and the
 * composer. The three Object fields hold different types depending on kind.
 */
package ui.compose;

import T.l1_2;

import ui.compose.l_2;
import app.ui.i1_2;

public final class DialogLambda implements Ug.p_2 {
    /**
     * Only 0, 1 or 2 is ever assigned, so the default branch handles kind 2.
     */
    public final int kind;
    public final Object onConfirm;
    public final Object modifier;
    public final Object value;

    /**
     * Kind 0 stores a modifier, a Boolean in value and a callback in onConfirm.
     */
    public DialogLambda(androidx.compose.ui.d_2 modifier, Boolean value, Ug.a_2 onConfirm, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.value = value;
        this.onConfirm = onConfirm;
    }

    /**
     * Kind 1 stores show in the modifier field and onDismiss in value, and invoke casts them back
     * in the same way.
     */
    public DialogLambda(Ld.i_2 show, Ug.a_2 onConfirm, Ug.a_2 onDismiss, int changed) {
        this.kind = 1;
        this.modifier = show;
        this.onConfirm = onConfirm;
        this.value = onDismiss;
    }

    /**
     * Kind 2 keeps two Cc.s_2 values in value and onConfirm, with the modifier alongside.
     */
    public DialogLambda(Cc.s_2 value, Cc.s_2 onConfirm, androidx.compose.ui.d_2 modifier, int changed) {
        this.kind = 2;
        this.value = value;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // Kind 0 uses flags from l1_2.b(7), while kinds 1 and 2 use l1_2.b(1).
                int flags = l1_2.b(7);
                Boolean enabled = (Boolean) this.value;
                Ug.a_2 onConfirm = (Ug.a_2) this.onConfirm;
                l_2.h((androidx.compose.ui.d_2) this.modifier, enabled, onConfirm, composer, flags);
                return Fg.D_2.a;
            case 1:
                int dialogFlags = l1_2.b(1);
                Ug.a_2 onDialogConfirm = (Ug.a_2) this.onConfirm;
                Ug.a_2 onDismiss = (Ug.a_2) this.value;
                i1_2.a((Ld.i_2) this.modifier, onDialogConfirm, onDismiss, composer, dialogFlags);
                return Fg.D_2.a;
            default:
                int fieldFlags = l1_2.b(1);
                Cc.s_2 onFieldConfirm = (Cc.s_2) this.onConfirm;
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.modifier;
                rc.i_2.c((Cc.s_2) this.value, onFieldConfirm, modifier, composer, fieldFlags);
                return Fg.D_2.a;
        }
    }
}
