/*
 * Replays PaymentSheetScreens.screenState with the captured ScreenViewModel, the composer and
 * flags built from $$changed with bit 0 set, so a stored 0 gives 1.
 */
package app.ui;

public final class ScreenStateLambda implements Ug.p_2 {
    public final ScreenViewModel $viewModel;
    public final int $$changed;

    public ScreenStateLambda(ScreenViewModel viewModel, int changed) {
        this.$viewModel = viewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = T.l1_2.b(this.$$changed | 1);
        PaymentSheetScreens.screenState(this.$viewModel, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
