/*
 * Holds a state value and two callbacks and, when invoked with a Composer, passes them with an
 * adjusted changed mask to SelectionScreens.actionContent, returning Unit.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ContentActionLambda implements kotlin.jvm.functions.Function2 {
    public final com.stripe.android.dordevik.model.w_2 state;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ContentActionLambda(com.stripe.android.dordevik.model.w_2 state, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.state = state;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The second argument must be a Number; it is unboxed but its value is not used.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Setting the lowest bit turns, for example, a stored 8 into 9.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        SelectionScreens.actionContent(this.state, this.onSelect, this.onClick, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
