/*
 * Holds the arguments for one of three composable screen calls and replays that call when invoked
 * with a Composer. The kind field picks the target: 0 calls ContentScreens.content, 1 calls f_2.b,
 * and any other value calls ConfirmationScreens.content. The general constructor takes kind from
 * its caller, while the ConfirmationState constructor fixes it at 2.
 */
package compose;

import confirmation.ConfirmationScreens;
import confirmation.ConfirmationState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import mandates.MandateArgs;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ContentLambda implements Function2 {
    // selects which of the merged composable calls this instance performs
    public final int kind;
    /**
     * Typed Object because its cast depends on kind: ContentState for 0, MandateArgs for 1,
     * ConfirmationState otherwise.
     */
    public final Object builder;
    public final Function1 entry;
    /**
     * Cast to Function0 for kind 0 and the default branch, and to Modifier.a_2 for kind 1.
     */
    public final Object screen;

    public ContentLambda(Object builder, Function1 entry, Object screen, int i, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.entry = entry;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object state, Object configState) {
        int kind = this.kind;
        Composer block = (Composer)state;
        ((Integer)configState).intValue();
        switch (kind) {
            case 0:
                {
                    int result = ComposerUtils.updateChangedFlags(9);
                    Function1 entry = this.entry;
                    Function0 screen = (Function0)this.screen;
                    ContentScreens.content((ContentState)this.builder, entry, screen, block, result);
                    return Unit.a;
                }
            case 1:
                {
                    int result = ComposerUtils.updateChangedFlags(9);
                    Function1 entry = this.entry;
                    androidx.compose.ui.Modifier.a_2 screen = (androidx.compose.ui.Modifier.a_2)this.screen;
                    com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.b((MandateArgs)this.builder, entry, screen, block, result);
                    return Unit.a;
                }
            default:
                {
                    int result = ComposerUtils.updateChangedFlags(9);
                    Function0 screen = (Function0)this.screen;
                    Function1 entry = this.entry;
                    // Here screen comes before entry, the reverse of the kind 0 argument order.
                    ConfirmationScreens.content((ConfirmationState)this.builder, screen, entry, block, result);
                    return Unit.a;
                }
        }
    }

    public ContentLambda(
            ConfirmationState composer,
            Function0 extraModifier,
            Function1 callback,
            int i
    ) {
        this.kind = 2;
        this.builder = composer;
        this.screen = extraModifier;
        this.entry = callback;
    }
}
