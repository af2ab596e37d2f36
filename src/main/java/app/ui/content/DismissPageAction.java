/*
 * Click handler that collapses an expandable element by setting its state to false. It then passes
 * the stored index to the page's list state, but only if that index still points inside
 * pageState.items.
 */
package app.ui.content;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissPageAction implements Function0 {

    public final PageState pageState;

    public final int index;

    public final MutableState expandedState;

    public DismissPageAction(PageState pageState, int index, MutableState expandedState) {
        this.pageState = pageState;
        this.index = index;
        this.expandedState = expandedState;

    }

    @Override
    public final Object invoke() {
        // Unused read; it only makes sure the holder class is initialized.
        float dimension = PageDefaults.dimension;
        // The collapse happens first and unconditionally, even when the index turns out to be out
        // of range.
        this.expandedState.setValue(Boolean.FALSE);
        PageState pageState = this.pageState;
        // Only the upper bound is guarded: with 3 items, index 3 skips the call and index 2 passes
        // it on.
        if (this.index < pageState.items.size()) {
            jh.c0_2 listState = pageState.listState;
            Integer valueOf = this.index;
            listState.j(null, valueOf);

        }
        return Unit.INSTANCE;

    }
}
