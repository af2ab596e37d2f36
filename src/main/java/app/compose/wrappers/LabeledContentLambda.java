/*
 * Carries a label, style, field state, options, text and two masks for LabeledFields.labeledField
 * and re-issues that call when invoked with a Composer.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class LabeledContentLambda implements kotlin.jvm.functions.Function2 {
    public final labels.Label label;
    public final androidx.compose.ui.d_2.a_2 style;
    public final FieldState state;
    public final fieldoptions.FieldOptions options;
    public final String text;
    public final int changed;
    public final int flags;

    public LabeledContentLambda(labels.Label label, androidx.compose.ui.d_2.a_2 style, FieldState state, fieldoptions.FieldOptions options, String text, int changed, int flags) {
        this.label = label;
        this.style = style;
        this.state = state;
        this.options = options;
        this.text = text;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The boxed int argument is only unboxed; a null there would throw NullPointerException.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The lowest bit of changed is forced on, so 0 becomes 1, while flags is forwarded as is.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        String text = this.text;
        int flags = this.flags;
        LabeledFields.labeledField(this.label, this.style, this.state, this.options, text, composer, changedFlags, flags);
        return kotlin.Unit.INSTANCE;
    }
}
