/*
 * Covers two render calls in one class: the constructor chosen fixes variant, and invoke then
 * sends the stored values either to FormViews.SwitchRow or to ButtonViews.StyledButton. content
 * and handler are typed Object so both constructors can share them, and invoke casts them back
 * according to variant.
 */
package app.ui.compose2;

import T.l1_2;
import app.ui.compose.ButtonStyle2;
import controls.ButtonViews;
import unnamed.ButtonLayout;

public final class ComposableSwitchCall implements Ug.p_2 {
    // 0 renders a switch row, 1 renders a styled button
    public final int variant;
    public final Object content;
    public final Object handler;
    public final Ug.a_2 action;
    public final int flags;

    /**
     * Sets variant 0; content must later cast to SwitchState and handler to Ug.l_2.
     */
    public ComposableSwitchCall(SwitchState state, Ug.l_2 onCheckedChange, Ug.a_2 action, int flags) {
        this.variant = 0;
        this.content = state;
        this.handler = onCheckedChange;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Sets variant 1, with content holding a ButtonStyle2 and handler the placement mode, matching
     * the casts in the default branch.
     */
    public ComposableSwitchCall(Ug.a_2 action, ButtonStyle2 style, ButtonLayout.Placement.Mode alignment, int flags) {
        this.variant = 1;
        this.action = action;
        this.content = style;
        this.handler = alignment;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructors only set variant to 0 or 1, so default is the button path; both paths
        // set bit 0 of flags before l1_2.b, e.g. 4 becomes 5.
        switch (this.variant) {
            case 0:
                T.j composer = (T.j) obj;
                ((Integer) obj2).intValue();
                int changed = l1_2.b(this.flags | 1);
                FormViews.SwitchRow((SwitchState) this.content, (Ug.l_2) this.handler, this.action, composer, changed);
                return Fg.D_2.a;
            default:
                T.j composer2 = (T.j) obj;
                ((Integer) obj2).intValue();
                int changed2 = l1_2.b(this.flags | 1);
                ButtonViews.StyledButton(this.action, (ButtonStyle2) this.content, (ButtonLayout.Placement.Mode) this.handler, composer2, changed2);
                return Fg.D_2.a;
        }
    }
}
