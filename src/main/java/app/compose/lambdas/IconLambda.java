/*
 * Replays a field icon composition. invoke takes the composer from its first argument and calls
 * FieldComposables.fieldIcon with the stored color, icon and content, with flags derived from
 * changed with the low bit set, and with the defaults value.
 */
package app.compose.lambdas;

import kotlin.Unit;

import graphics.IconGraphic;

import runtime.ComposerScope;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final long color;
    public final IconGraphic icon;
    public final Function2 content;
    public final int changed;
    /**
     * Passed through unchanged as the final argument; unlike changed, it gets no flag processing.
     */
    public final int defaults;

    public IconLambda(long color, IconGraphic icon, Function2 content, int changed, int defaults) {
        this.color = color;
        this.icon = icon;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        int b = ComposerUtils.updateChangedFlags(this.changed | 1);
        Function2 function2 = this.content;
        int i = this.defaults;
        FieldComposables.fieldIcon(this.color, this.icon, function2, composer, b, i);
        return Unit.INSTANCE;
    }
}
