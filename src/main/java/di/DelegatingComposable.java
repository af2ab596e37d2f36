/*
 * Stores the arguments of one of three composable screens and forwards them, with a Composer, when
 * invoked. kind 0 calls FlowScreens.content with a completed processing stage, kind 1 calls
 * MandateScreens.content, and any other kind calls ViewScreens.content. The MandateState
 * constructor fixes kind at 1, and the Parcelable constructor takes kind from its caller. Each
 * branch passes its own constant to ComposerUtils.updateChangedFlags rather than any stored flags.
 */
package di;

import android.os.Parcelable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lang.Function;
import kotlin.Unit;

import mandates.MandateScreens;
import mandates.MandateState;

import processing.ProcessingState;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import views.ViewScreens;

public final class DelegatingComposable implements Function2 {
    // selects which of the merged composable calls this instance performs
    public final int kind;
    /**
     * Cast per kind: ProcessingState.Stage.Completed for 0, MandateState for 1,
     * unnamed.ViewState.Entry otherwise.
     */
    public final Object equalsProvider;
    /**
     * Declared as lang.Function and cast to Function0 for kinds 0 and 1, or to Function1 in the
     * default branch.
     */
    public final Function payOperation;
    /**
     * Holds a Function0 for kind 0, a String for kind 1 and a Modifier otherwise.
     */
    public final Object finishCallback;

    public DelegatingComposable(MandateState equalsProvider, String finishCallback, Function0 payOperation, int i) {
        kind = 1;
        this.equalsProvider = equalsProvider;
        this.finishCallback = finishCallback;
        this.payOperation = payOperation;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        switch (kind) {
            case 0:
                {
                    int flags = ComposerUtils.updateChangedFlags(9);
                    Function0 onPay = (Function0) this.payOperation;
                    Function0 onFinish = (Function0) this.finishCallback;
                    FlowScreens.content((ProcessingState.Stage.Completed) this.equalsProvider, onPay, onFinish, composer, flags);
                    return Unit.a;
                }
            case 1:
                {
                    int flags = ComposerUtils.updateChangedFlags(7);
                    MandateScreens.content((MandateState) this.equalsProvider, (String) this.finishCallback, (Function0) this.payOperation, composer, flags);
                    return Unit.a;
                }
            default:
                {
                    int flags = ComposerUtils.updateChangedFlags(385);
                    Function1 onSelect = (Function1) this.payOperation;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.finishCallback;
                    ViewScreens.content((unnamed.ViewState.Entry) this.equalsProvider, onSelect, modifier, composer, flags);
                    return Unit.a;
                }
        }
    }

    public DelegatingComposable(Parcelable parcelable, Function payOperation, Object finishCallback, int i, int kind) {
        this.kind = kind;
        equalsProvider = parcelable;
        this.payOperation = payOperation;
        this.finishCallback = finishCallback;
    }
}
