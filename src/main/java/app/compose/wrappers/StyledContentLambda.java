/*
 * Keeps a value-change callback, text, input config, click callback, style and a composable
 * lambda, and re-runs SelectionScreens.styledTextContent with them each time it is invoked with a
 * Composer.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class StyledContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final String text;
    public final inputs.InputSpec.Config config;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.d_2.a_2 style;
    public final lambdas.ComposableLambda extra;
    public final int changed;

    public StyledContentLambda(kotlin.jvm.functions.Function1 onValueChange, String text, inputs.InputSpec.Config config, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.d_2.a_2 style, lambdas.ComposableLambda extra, int changed) {
        this.onValueChange = onValueChange;
        this.text = text;
        this.config = config;
        this.onClick = onClick;
        this.style = style;
        this.extra = extra;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The trailing int argument is checked to be a non-null Number and then ignored.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // A stored changed of 14 becomes 15 once the lowest bit is set.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        lambdas.ComposableLambda extra = this.extra;
        // extra is passed on as an object and is not invoked by this wrapper.
        SelectionScreens.styledTextContent(this.onValueChange, this.text, this.config, this.onClick, this.style, extra, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
