/*
 * Replays CommonContent.styledContent with a stored modifier, float amount and style each time it
 * is invoked with a Composer, returning Unit.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ModifierFloatContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final float amount;
    public final styles.Style state;
    public final int changed;
    public final int flags;

    public ModifierFloatContent(androidx.compose.ui.d_2 modifier, float amount, styles.Style state, int changed, int flags) {
        this.modifier = modifier;
        this.amount = amount;
        this.state = state;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // changed gains its lowest bit, so 10 becomes 11, before conversion; flags is passed
        // unchanged after changedFlags.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        styles.Style state = this.state;
        int flags = this.flags;
        // amount is forwarded as stored, with no rounding or range check here.
        CommonContent.styledContent(this.modifier, this.amount, state, composer, changedFlags, flags);
        return kotlin.Unit.INSTANCE;
    }
}
