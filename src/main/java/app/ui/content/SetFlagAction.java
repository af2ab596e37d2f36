/*
 * Click handler that writes a fixed Boolean into a MutableState, with the value chosen by kind.
 */
package app.ui.content;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {

    public final int kind;

    public final MutableState state;

    public SetFlagAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;

    }

    @Override
    public final Object invoke() {
        // Only kind 1 writes true; kind 0 and every other value, such as 2, write false.
        int kind = this.kind;
        switch (kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }

    }
}
