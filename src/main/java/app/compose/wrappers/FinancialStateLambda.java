/*
 * Keeps the arguments for an AccountRows.accountRow call, two booleans, a selection callback, an
 * account value, a details value and two int masks, and replays that call each time it is invoked
 * with a Composer, returning Unit.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class FinancialStateLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final com.stripe.android.dordevik.model.E_2 account;
    public final com.stripe.android.dordevik.model.z_2 details;
    public final int changed;
    public final int flags;

    public FinancialStateLambda(boolean enabled, boolean checked, kotlin.jvm.functions.Function1 onSelect, com.stripe.android.dordevik.model.E_2 account, com.stripe.android.dordevik.model.z_2 details, int changed, int flags) {
        this.enabled = enabled;
        this.checked = checked;
        this.onSelect = onSelect;
        this.account = account;
        this.details = details;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Only changed is adjusted, with its lowest bit set so 6 becomes 7; flags is passed on
        // unchanged as the last argument.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        com.stripe.android.dordevik.model.E_2 account = this.account;
        com.stripe.android.dordevik.model.z_2 details = this.details;
        int flags = this.flags;
        // The composer sits between the data arguments and the two masks, in the order accountRow
        // takes them.
        AccountRows.accountRow(this.enabled, this.checked, this.onSelect, account, details, composer, changedFlags, flags);
        return kotlin.Unit.INSTANCE;
    }
}
