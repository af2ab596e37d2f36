/*
 * Assembles a new SheetUiState from a SheetStateHolder on each invoke. It creates two derived
 * flows from the holder's state, one through UiMapFunction(4) and one through UiSwitchFunction(5).
 * It combines them with the entry source, the action, an ActivityDataProvider, and the observable
 * and compact flag given to the constructor.
 */
package app.sheet.state;

import app.forms.UiSwitchFunction;
import app.forms.ActionLambdaWithArg;
import uistate.UiMapFunction;

import app.ui.lambdas.ActivityDataProvider;

import coroutineflow.ObservableState;
import coroutineflow.StateSource;
import flow.DerivedFlow;
import flows.StateMapping;
import kotlin.jvm.functions.Function0;
import sheetui.SheetUiState;

public final class SheetStateFactory implements Function0 {
    public final SheetStateHolder viewModel;
    /**
     * Stored as Object but always given an ObservableState by the constructor, so the cast in
     * invoke holds.
     */
    public final Object stripeIntent;
    public final boolean isCompact;

    public SheetStateFactory(SheetStateHolder viewModel, ObservableState stribIntent, boolean isCompact) {
        this.viewModel = viewModel;
        this.stripeIntent = stribIntent;
        this.isCompact = isCompact;
    }

    @Override
    public final Object invoke() {
        SheetStateHolder _viewModel = viewModel;
        DerivedFlow mappedState = StateMapping.map((ObservableState) _viewModel.state, new UiMapFunction(4));
        StateSource entrySource = _viewModel.entry.source;
        UiSwitchFunction switchFunction = new UiSwitchFunction(5);
        DerivedFlow switchedState = StateMapping.map((ObservableState) _viewModel.state, switchFunction);
        ActivityDataProvider dataProvider = new ActivityDataProvider(_viewModel, 3);
        Object _stripeIntent = this.stripeIntent;
        boolean compact = this.isCompact;
        ActionLambdaWithArg action = _viewModel.action;
        return new SheetUiState(mappedState, entrySource, switchedState, (ObservableState) _stripeIntent, action, compact, dataProvider);
    }
}
