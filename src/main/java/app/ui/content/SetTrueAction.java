/*
 * Click handler that writes true into a MutableState.
 */
package app.ui.content;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {

    public final int kind;

    public final MutableState state;

    public SetTrueAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;

    }

    @Override
    public final Object invoke() {
        // invoke writes true whatever value kind holds.
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;

    }
}
