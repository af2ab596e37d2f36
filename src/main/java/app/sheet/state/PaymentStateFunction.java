/*
 * Serves two unrelated roles, picked by which constructor was used. The no-argument form maps a
 * SheetOption and a PaymentState to the option's value. The int form renders through
 * FlutterFirebaseBridge with the composer from its first argument.
 */
package app.sheet.state;

import bridge.FlutterFirebaseBridge;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import runtime.ComposerScope;
import runtime.ComposerUtils;
import sheetdata.PaymentState;
import sheetdata.SelectionState;
import sheetstate.SheetOption;

public final class PaymentStateFunction implements Function2 {
    public final int kind;

    public PaymentStateFunction() {
        this.kind = 0;
    }

    // Selects the composable variant; the argument itself is not used.
    public PaymentStateFunction(int i) {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
            switch (this.kind) {
                case 0:
                    SheetOption option = (SheetOption) obj;
                    PaymentState state = (PaymentState) obj2;
                    // The option's value comes back only when the state exists, its selection is
                    // present and active, and the option is non-null; every other case returns
                    // null.
                    if (state != null) {
                        SelectionState _paymentSelection = state.selection;
                        if (_paymentSelection != null && _paymentSelection.isActive && option != null) {
                            return option.value;
                        }
                    }
                    return null;
                default:
                    ComposerScope composer = (ComposerScope) obj;
                    FlutterFirebaseBridge.render(ComposerUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
            }
    }
}
