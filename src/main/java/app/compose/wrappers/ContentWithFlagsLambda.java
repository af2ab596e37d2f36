/*
 * Replays a CommonContent.toggleContent call with the stored modifier, enabled flag and two int
 * masks whenever the runtime invokes it with a Composer.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ContentWithFlagsLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;
    public final int changed;
    public final int flags;

    /**
     * changed is adjusted before use, while flags reaches toggleContent exactly as given here.
     */
    public ContentWithFlagsLambda(int changed, int flags, androidx.compose.ui.d_2 modifier, boolean enabled) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // A stored changed of 0 becomes 1, and one of 3 stays 3.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        androidx.compose.ui.d_2 modifier = this.modifier;
        CommonContent.toggleContent(changedFlags, this.flags, composer, modifier, this.enabled);
        return kotlin.Unit.INSTANCE;
    }
}
