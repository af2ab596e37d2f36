/*
 * Captures every argument of a LoadingIndicatorKt.LoadingIndicator call and repeats that call from
 * invoke() with the composer it is given. The inputs are therefore identical each time the lambda
 * runs.
 */
package app.ui.compose;

import T.l1_2;

public final class ConfigComposableLambda implements Ug.p_2 {
    public final Ug.a_2 onAction;
    public final androidx.compose.ui.d_2 modifier;
    public final ButtonStyle2 config;
    public final ButtonSize.Regular style;
    public final boolean enabled;
    public final boolean loading;
    public final b0.a_2 shape;
    /**
     * ORed with 0x1 before use, so 4 becomes 5 and 5 stays 5.
     */
    public final int flags;
    /**
     * Passed through unchanged as the final argument.
     */
    public final int extraFlags;

    public ConfigComposableLambda(final Ug.a_2 onAction, final androidx.compose.ui.d_2 modifier, final ButtonStyle2 config, final ButtonSize.Regular style, final boolean enabled, final boolean loading, final b0.a_2 shape, final int flags, final int extraFlags) {
        this.onAction = onAction;
        this.modifier = modifier;
        this.config = config;
        this.style = style;
        this.enabled = enabled;
        this.loading = loading;
        this.shape = shape;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        final T.j composer = (T.j) composerArg;
        // The argument order must match LoadingIndicator's parameters. The two ints have different
        // roles: flags goes through l1_2.b, while extraFlags is passed as is.
        LoadingIndicatorKt.LoadingIndicator(this.onAction, this.modifier, this.config, this.style, this.enabled, this.loading, this.shape, composer, l1_2.b(this.flags | 0x1), this.extraFlags);
        return Fg.D_2.a;
    }
}
