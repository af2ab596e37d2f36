/*
 * Captures the arguments of one composable content call so Compose can rerun it later. Each invoke
 * hands the saved sheet state, navigator, modifier, change callback and theme to
 * FlutterFirebaseBridge.content, together with the composer it receives.
 */
package app.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableContent;

public final class ContentLambda implements Function2 {
    public final StripeBottomSheetState state;
    public final SheetNavigator navigator;
    public final androidx.compose.ui.d_2 modifier;
    public final Function0 onChange;
    public final ComposableContent theme;
    /**
     * Flags from the original call; invoke sets bit 1 on a copy before passing them on, and this
     * field is never changed.
     */
    public final int changedFlags;

    public ContentLambda(StripeBottomSheetState state, SheetNavigator navigator, androidx.compose.ui.d_2 modifier, Function0 onChange, ComposableContent theme, int changedFlags) {
        this.state = state;
        this.navigator = navigator;
        this.modifier = modifier;
        this.onChange = onChange;
        this.theme = theme;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Function2 passes the composer untyped, so it is cast here; the second argument only goes
        // through getClass, which throws on null.
        Composer composerLocal = (Composer) composer;
        ((Integer) changed).getClass();
        // Sets the low bit of the captured flags before the restarted call.
        int changedBits = ComposerUtils.updateChangedFlags(changedFlags | 1);
        androidx.compose.ui.d_2 modifier = this.modifier;
        ComposableContent theme = this.theme;
        FlutterFirebaseBridge.content(state, navigator, modifier, onChange, theme, composerLocal, changedBits);
        // Returns Unit because Function2 stands for a Kotlin function whose result is ignored.
        return Unit.INSTANCE;
    }
}
