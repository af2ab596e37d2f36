/*
 * Callback that runs a wrapped no-argument action, where kind decides whether a null action is
 * tolerated.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {

    public final int kind;

    public final Function0 action;

    public SwitchAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;

    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 call the action directly, so a null action there throws
        // NullPointerException. Any other kind skips a null action and still returns Unit.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;

            case 1:
                this.action.invoke();
                return Unit.INSTANCE;

            default:
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }

    }
}
