/*
 * Captures the arguments of FormElements.ScreenContent and repeats that call whenever it is
 * invoked with a Composer. These include a screen state, an index, a value-change callback, two
 * ints, a shape and two flags. Fields go out in constructor order, followed by the Composer,
 * changed with bit 0 added, and defaults as given.
 */
package app.ui.content;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final ScreenState screenState;

    public final boolean enabled;

    public final int index;

    public final Modifier modifier;

    public final Function1 onValueChange;

    public final int firstValue;

    public final int secondValue;

    public final j0.t_2 shape;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final int changed;

    public final int defaults;

    /**
     * Twelve positional parameters. index, firstValue and secondValue are all int, and firstFlag
     * and secondFlag are both boolean, so swapping any of them still compiles.
     */
    public ScreenContentLambda(ScreenState screenState, boolean enabled, int index, Modifier modifier, Function1 onValueChange, int firstValue, int secondValue, j0.t_2 shape, boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        this.screenState = screenState;
        this.enabled = enabled;
        this.index = index;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.shape = shape;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // index is passed exactly as given, with no bounds check in this class.
        FormElements.ScreenContent(this.screenState, this.enabled, this.index, this.modifier, this.onValueChange, this.firstValue, this.secondValue, this.shape, this.firstFlag, this.secondFlag, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;

    }
}
