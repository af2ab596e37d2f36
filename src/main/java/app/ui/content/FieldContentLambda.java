/*
 * Captures the ten content arguments of TextFields.FieldContent together with its changed and
 * defaults flags, and repeats that call whenever it is invoked with a Composer. Values are
 * forwarded in constructor order. changed gains bit 0 on each call, defaults is passed as given,
 * and both follow the Composer argument.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldContentLambda implements Function2 {

    public final boolean enabled;

    public final FieldAppearance appearance;

    public final Modifier modifier;

    public final K.a_2 colors;

    public final I0.y_2 style;

    public final float width;

    public final float height;

    public final String label;

    public final FieldShape fieldShape;

    public final j0.t_2 border;

    public final int changed;

    public final int defaults;

    /**
     * width and height are stored as plain floats with no range check, so whatever values the
     * caller supplies reach FieldContent unchanged.
     */
    public FieldContentLambda(boolean enabled, FieldAppearance appearance, Modifier modifier, K.a_2 colors, I0.y_2 style, float width, float height, String label, FieldShape fieldShape, j0.t_2 border, int changed, int defaults) {
        this.enabled = enabled;
        this.appearance = appearance;
        this.modifier = modifier;
        this.colors = colors;
        this.style = style;
        this.width = width;
        this.height = height;
        this.label = label;
        this.fieldShape = fieldShape;
        this.border = border;
        this.changed = changed;
        this.defaults = defaults;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A stored changed of 0 reaches FieldContent as updateChangedFlags(1), and a changed value
        // that is already odd is not altered by the OR.
        TextFields.FieldContent(this.enabled, this.appearance, this.modifier, this.colors, this.style, this.width, this.height, this.label, this.fieldShape, this.border, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;

    }
}
