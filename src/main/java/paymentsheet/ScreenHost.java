/*
 * Stores the arguments for one of two composable calls and replays the call with a Composer. kind
 * 0, set by the Screen constructor, calls FormComposables.screenHost, and kind 1, set by the
 * SheetInfo constructor, calls SheetInfoScreens.content. Both branches set bit 0 of changedFlags
 * before ComposerUtils.updateChangedFlags.
 */
package paymentsheet;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import navigation.Screen;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import sheetinfo.SheetInfo;

import sheetinfoui.SheetInfoScreens;

public final class ScreenHost implements Function2 {
    // selects which of the merged composable calls this instance performs
    public final int kind;
    /**
     * A Screen for kind 0 and a SheetInfo for kind 1.
     */
    public final Object state;
    /**
     * A SheetViewModel for kind 0 and a second SheetInfo for kind 1.
     */
    public final Object viewModel;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Used by both kinds, but passed fourth to screenHost and first to SheetInfoScreens.content.
     */
    public final boolean isVisible;
    public final int changedFlags;

    public ScreenHost(Screen currentScreen, SheetViewModel viewModel, androidx.compose.ui.Modifier modifier, boolean isVisible, int changedFlags) {
        this.kind = 0;
        this.state = currentScreen;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
    }

    public ScreenHost(boolean isVisible, SheetInfo sheetInfoContent, SheetInfo handler, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.isVisible = isVisible;
        this.state = sheetInfoContent;
        this.viewModel = handler;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer)composer;
                ((Integer)i).intValue();
                int old = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                androidx.compose.ui.Modifier bsModifier = this.modifier;
                boolean isVisible = this.isVisible;
                Screen currentScreen = (Screen)this.state;
                SheetViewModel navigationViewModel = (SheetViewModel)this.viewModel;
                FormComposables.screenHost(currentScreen, navigationViewModel, bsModifier, isVisible, composer2, old);
                break;
            // Any kind other than 0 lands here, though the two constructors set only 0 or 1.
            default:
                Composer composer3 = (Composer)composer;
                ((Integer)i).intValue();
                int old2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                SheetInfo handler = (SheetInfo)this.viewModel;
                androidx.compose.ui.Modifier modifier = this.modifier;
                SheetInfoScreens.content(this.isVisible, (SheetInfo)this.state, handler, modifier, composer3, old2);
                break;
        }
        return Unit.a;
    }
}
