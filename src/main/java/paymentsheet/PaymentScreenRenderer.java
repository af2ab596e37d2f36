/*
 * Captures the arguments of FormComposables.paymentScreen and replays the call with a Composer,
 * setting bit 0 of the stored flags first.
 */
package paymentsheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class PaymentScreenRenderer implements Function2 {
    public final String title;
    public final boolean isEnabled;
    public final String subtitle;
    public final FormScreenState.Section style;
    public final Function0 onAction;
    public final int changedFlags;

    public PaymentScreenRenderer(
            int i,
            Function0 onClick,
            FormScreenState.Section style,
            String subtitle,
            String style2,
            boolean title
    ) {
        // Constructor parameters are stored under other names: subtitle goes to title, style2 goes
        // to subtitle, and the boolean title goes to isEnabled.
        this.title = subtitle;
        this.isEnabled = title;
        this.subtitle = style2;
        this.style = style;
        this.onAction = onClick;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer)composer;
        int integer = ((Integer)i).intValue();
        int old = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // The fields are passed in paymentScreen's order: title, isEnabled, subtitle, style,
        // onAction.
        FormComposables.paymentScreen(this.title, this.isEnabled, this.subtitle, this.style, this.onAction, composer2, old);
        return Unit.a;
    }
}
