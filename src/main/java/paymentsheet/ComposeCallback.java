/*
 * Stores the arguments of one of three composable calls and replays the chosen one with a Composer
 * and the stored flags. kind 0 calls FormComposables.callbackContent, kind 1 calls
 * ComponentScreens.content, and any other value calls b_2.e. The Component constructor fixes kind
 * at 1, and the general constructor takes it from its last argument. Each branch ORs 1 into
 * changedFlags before passing it through ComposerUtils.updateChangedFlags.
 */
package paymentsheet;

import components.Component;

import componentui.ComponentScreens;

import composables.ComposableContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import items.ExpandableItem;

import kotlin.Unit;

import layout.Insets;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ComposeCallback implements Function2 {
    // selects which of the merged composable calls this instance performs
    public final int kind;
    /**
     * Cast per kind: String for 0, Component for 1, ComposableContent otherwise.
     */
    public final Object payload;
    /**
     * A Function0 for kinds 0 and 1, and an ExpandableItem otherwise.
     */
    public final Object label;
    /**
     * A Function0 for kinds 0 and 1, and Insets otherwise.
     */
    public final Object onExpansionToggled;
    public final int changedFlags;

    public ComposeCallback(Component component, Function0 onDone, Function0 onClick, int i) {
        this.kind = 1;
        this.payload = component;
        this.label = onDone;
        this.onExpansionToggled = onClick;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer)composer;
                ((Integer)i).intValue();
                int old = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // callbackContent takes the flags and the Composer first and the String payload
                // last, unlike the other two branches.
                FormComposables.callbackContent(old, (Composer)composer2, (Function0)this.label, (Function0)this.onExpansionToggled, (String)this.payload);
                break;
            case 1:
                Composer composer3 = (Composer)composer;
                ((Integer)i).intValue();
                int old2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ComponentScreens.content((Component)this.payload, (Function0)this.label, (Function0)this.onExpansionToggled, (Composer)composer3, (int)old2);
                break;
            default:
                Composer composer4 = (Composer)composer;
                ((Integer)i).intValue();
                int old3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                com.stripe.android.paymentsheet.ui.b_2.e((ExpandableItem)this.label, (Insets)this.onExpansionToggled, (ComposableContent)this.payload, composer4, old3);
                break;
        }
        return Unit.a;
    }

    /**
     * Arguments map in this order: label, onExpansionToggled, payload, flags, then kind.
     */
    public ComposeCallback(Object label, Object onExpansionToggled, Object imageLoader, int i, int i3) {
        this.kind = i3;
        this.label = label;
        this.onExpansionToggled = onExpansionToggled;
        this.payload = imageLoader;
        this.changedFlags = i;
    }
}
