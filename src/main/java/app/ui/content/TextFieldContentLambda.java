/*
 * Captures the arguments of TextFields.TextField and repeats that call whenever it is invoked with
 * a Composer. These include a value string, a style, an appearance, a count, a modifier, a flag, a
 * shape and a label.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {

    public final String value;

    public final boolean enabled;

    public final I0.y_2 style;

    public final FieldAppearance appearance;

    public final int count;

    public final j0.i_2 keyboard;

    public final Modifier modifier;

    public final boolean flag;

    public final FieldShape fieldShape;

    public final String label;

    /**
     * The parameters reach TextField in this same order when the lambda is invoked.
     */
    public TextFieldContentLambda(String value, boolean enabled, I0.y_2 style, FieldAppearance appearance, int count, j0.i_2 keyboard, Modifier modifier, boolean flag, FieldShape fieldShape, String label, int changed) {
        this.value = value;
        this.enabled = enabled;
        this.style = style;
        this.appearance = appearance;
        this.count = count;
        this.keyboard = keyboard;
        this.modifier = modifier;
        this.flag = flag;
        this.fieldShape = fieldShape;
        this.label = label;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The flags are the constant 4097, that is 4096 + 1, so bit 0 is set along with bit 12,
        // independent of any stored value.
        TextFields.TextField(this.value, this.enabled, this.style, this.appearance, this.count, this.keyboard, this.modifier, this.flag, this.fieldShape, this.label, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(4097));
        return Unit.INSTANCE;

    }
}
