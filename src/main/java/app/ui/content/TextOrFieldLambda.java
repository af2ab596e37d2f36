/*
 * Replays either a plain text or a label-holder composable whenever it is invoked with a Composer,
 * chosen by constructor. The String constructor sets kind 0 and calls TextContent.Content. The
 * ToggleState.LabelHolder constructor sets kind 1 and calls FormElements.LabelContent. Both
 * branches add bit 0 to changed and pass defaults as given.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextOrFieldLambda implements Function2 {

    public final int kind;

    public final Object content;

    public final boolean enabled;

    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    /**
     * enabled precedes modifier here, matching the argument order of FormElements.LabelContent.
     */
    public TextOrFieldLambda(ToggleState.LabelHolder labelHolder, boolean enabled, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.content = labelHolder;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                TextContent.Content((String) this.content, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;

            default:
                FormElements.LabelContent((ToggleState.LabelHolder) this.content, this.enabled, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }

    }

    /**
     * modifier precedes enabled here, matching TextContent.Content, which is the reverse of the
     * other constructor's order.
     */
    public TextOrFieldLambda(String str, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.kind = 0;
        this.content = str;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;

    }
}
