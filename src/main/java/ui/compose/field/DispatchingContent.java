/*
 * One class serves four composable calls, chosen by kind, and each call gets the same two stored
 * objects cast to the types it expects. invoke first checks that the changed value is an Integer.
 * Kind 0 provides a theme around content, kind 1 renders a widget and kind 2 shows a screen. Any
 * other kind shows a sheet.
 */
package ui.compose.field;

import app.compose.wrappers.ScreenComposables;

import kotlin.Unit;

import content.ContentLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model.ScreenState;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import sheet.SheetComposables;

import widget.WidgetModel;
import widget.WidgetView;

public final class DispatchingContent implements Function2 {
    /**
     * Chooses the branch in invoke. first and second must have the types that branch casts to, or
     * invoke throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingContent(Object first, int flags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // This branch passes the fixed value 49 to updateChangedFlags, where the other
                // three pass 1.
                int themeFlags = ComposerUtils.updateChangedFlags(49);
                ContentLambda content = (ContentLambda) this.second;
                LocalAppTheme.provide((ThemeSpec) this.first, content, composer, themeFlags);
                return Unit.INSTANCE;
            case 1:
                int widgetFlags = ComposerUtils.updateChangedFlags(1);
                WidgetView.render((WidgetModel) this.first, (androidx.compose.ui.d_2) this.second, composer, widgetFlags);
                return Unit.INSTANCE;
            case 2:
                int screenFlags = ComposerUtils.updateChangedFlags(1);
                ScreenComposables.screen((ScreenState) this.first, (Function1) this.second, composer, screenFlags);
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2 takes this branch, including negative values.
            default:
                int sheetFlags = ComposerUtils.updateChangedFlags(1);
                SheetComposables.sheet((Function0) this.first, (com.stripe.android.dordevik.model.b_2) this.second, composer, sheetFlags);
                return Unit.INSTANCE;
        }
    }
}
