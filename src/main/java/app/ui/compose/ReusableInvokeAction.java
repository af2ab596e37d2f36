/*
 * Stores the arguments of one of two composable calls and replays that call each time it is
 * invoked with a Composer and a changed value. The constructor used sets branch, which decides how
 * the shared Object fields are read. Branch 0 reads target and label as strings and callback as a
 * Function0 for ButtonComponent.LabelledButton. Branch 1 reads them as an ImageSource,
 * ButtonColors and Throwable for WrapperComponent.ErrorContent.
 */
package app.ui.compose;

import app.compose.wrappers.WrapperComponent;
import app.ui.content.ButtonColors;

import graphics.ImageSource;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReusableInvokeAction implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke sends every value other than 0 to the
     * ErrorContent branch.
     */
    public final int branch;
    public final Object target;
    public final Object label;
    public final boolean enabled;
    public final Object callback;
    public final androidx.compose.ui.d_2 modifier;

    // Recomposes WrapperComponent.ErrorContent with the captured arguments
    public ReusableInvokeAction(ImageSource image, ButtonColors backgroundColors, boolean enabled, Throwable error, androidx.compose.ui.d_2 modifier, int i) {
        // The error is kept in callback and the colors in label, matching the casts in the default
        // branch of invoke.
        this.branch = 1;
        this.target = image;
        this.label = backgroundColors;
        this.enabled = enabled;
        this.callback = error;
        this.modifier = modifier;
    }

    // Recomposes ButtonComponent.LabelledButton with the captured arguments
    public ReusableInvokeAction(boolean enabled, String iconResourceId, Function0 onClick, androidx.compose.ui.d_2.a_2 modifier, String description, int i) {
        // The click handler goes into callback and the description into label, matching the casts
        // in case 0 of invoke.
        this.branch = 0;
        this.enabled = enabled;
        this.target = iconResourceId;
        this.callback = onClick;
        this.modifier = modifier;
        this.label = description;
    }

    public Object invoke(Object composerObject, Object changed) {
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changed).intValue();
                Object description = this.label;
                // Neither branch forwards the incoming changed value; each passes a fixed constant
                // through updateChangedFlags, 1 here and 71 below.
                int flags = ComposerUtils.updateChangedFlags(1);
                Object modifierObject = this.modifier;
                // These casts only succeed because this constructor stored these exact types in
                // the shared fields.
                ButtonComponent.LabelledButton(this.enabled, (String) this.target, (Function0) this.callback, (androidx.compose.ui.d_2.a_2) modifierObject, (String) description, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changed).intValue();
                int flags2 = ComposerUtils.updateChangedFlags(71);
                WrapperComponent.ErrorContent((ImageSource) this.target, (ButtonColors) this.label, this.enabled, (Throwable) this.callback, (androidx.compose.ui.d_2) this.modifier, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
