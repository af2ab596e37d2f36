/*
 * Function2 that switches on a kind fixed at construction. Kind 0 wraps a Selectable and a Boolean
 * into a p_2 action and passes it to the s_2 target's p method. Kinds 1 to 3 and the default
 * render the target with a Composer, each passing a different constant through l1_2.b as the
 * changed value.
 */
package app.ui.lambdas;

import T.l1_2;

import androidx.compose.runtime.Composer;

import cards.CardModel;

import cards.CardView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import rows.RowModel;

import rows.RowView;

import screens.ScreenContent;

import selection.Selectable;

import ui.ScreenState;

import widgets.LabelView;

public final class SwitchFunction2 implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * Only kind and target are kept; marker is not stored.
     */
    public SwitchFunction2(int marker, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                final Selectable event = (Selectable)o;
                final boolean checked = (Boolean)o2;
                final com.stripe.android.customersheet.n_2.p_2 action = new com.stripe.android.customersheet.n_2.p_2(event, checked);
                ((com.stripe.android.customersheet.s_2)this.target).p(action);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                final int changed = l1_2.b(7);
                ScreenContent.render((ScreenState) this.target, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                final int changed = l1_2.b(1);
                LabelView.render((String)this.target, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                final int changed = l1_2.b(9);
                CardView.render((CardModel.State)this.target, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer3 = (Composer)o;
                ((Integer)o2).getClass();
                final int changed = l1_2.b(9);
                RowView.render((RowModel.State)this.target, composer3, changed);
                return Unit.INSTANCE;
            }
        }
    }
    /**
     * Shortcut for kind 0, where the target must be an s_2 that receives selection actions.
     */
    public SwitchFunction2(com.stripe.android.customersheet.s_2 sameAsObject) { this(0, 0, sameAsObject); }

}
