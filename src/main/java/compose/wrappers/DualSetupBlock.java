/*
 * Packs the arguments of one of two panel composables into shared Object and Function fields so a
 * composer can call that composable again later. The constructor used fixes variant. The
 * PanelState form sets 0 and leads to OptionComposables.SetupPanel. The EditorState form sets 1
 * and leads to EditorComposables.EditorPanel. invoke switches on variant and casts each field back
 * to the type its constructor stored.
 */
package compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import editor.EditorComposables;
import editor.EditorState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.LayoutSpec;

import options.PanelOptions;

public final class DualSetupBlock implements Function2 {
    /**
     * Set only by the two constructors, so it is 0 or 1. Any value other than 0 takes the editor
     * branch.
     */
    public final int variant;
    public final Object subject;
    public final Object detail;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    /**
     * Typed as Function because it holds a Function0 for the setup panel and a Function1 for the
     * editor panel.
     */
    public final Function handler;
    public final Object extra;

    public DualSetupBlock(PanelState subject, PanelOptions detail, Function0 onPrimary, Function0 onSecondary, Function0 handler, LayoutSpec extra, int changed) {
        this.variant = 0;
        this.subject = subject;
        this.detail = detail;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch always uses the fixed constant, not any value from the constructor.
                int flags = RecomposeScopeImplKt.updateChangedFlags(196673);
                OptionComposables.SetupPanel((PanelState) this.subject, (PanelOptions) this.detail, this.onPrimary, this.onSecondary, (Function0) this.handler, (LayoutSpec) this.extra, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                // Arguments follow the second constructor's order: handler comes third, after
                // detail and before the two Function0 callbacks.
                EditorComposables.EditorPanel((EditorState) this.subject, (Function1) this.detail, (Function1) this.handler, this.onPrimary, this.onSecondary, (Function1) this.extra, composer2, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public DualSetupBlock(EditorState subject, Function1 detail, Function1 handler, Function0 onPrimary, Function0 onSecondary, Function1 extra, int changed) {
        this.variant = 1;
        this.subject = subject;
        this.detail = detail;
        this.handler = handler;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.extra = extra;
    }
}
