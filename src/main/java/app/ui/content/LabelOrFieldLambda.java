/*
 * Replays either a text label or a labeled field whenever it is invoked with a Composer, chosen by
 * which constructor built it. The String constructor sets kind 0 and leads to TextLabel.Content.
 * The Labeled constructor sets kind 1 and leads to LabeledField.Content. Both branches forward
 * changed with bit 0 added and defaults as given.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import labels.Labeled;
import labels.LabeledField;

public final class LabelOrFieldLambda implements Function2 {

    public final int kind;

    public final Object content;

    public final boolean enabled;

    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    /**
     * Takes enabled before modifier, matching the argument order of LabeledField.Content.
     */
    public LabelOrFieldLambda(Labeled labeled, boolean enabled, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.content = labeled;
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
                TextLabel.Content((String) this.content, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;

            default:
                LabeledField.Content((Labeled) this.content, this.enabled, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }

    }

    /**
     * Takes modifier before enabled, the reverse of the other constructor, matching
     * TextLabel.Content. Callers that switch between the two constructors must reorder these
     * arguments.
     */
    public LabelOrFieldLambda(String str, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.kind = 0;
        this.content = str;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;

    }
}
