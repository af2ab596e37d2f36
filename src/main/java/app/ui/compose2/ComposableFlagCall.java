/*
 * Captures two booleans, an action and a flags value and replays them into ItemViews.FlagButton
 * when invoked.
 */
package app.ui.compose2;

import T.l1_2;

public final class ComposableFlagCall implements Ug.p_2 {
    public final boolean first;
    public final boolean second;
    public final Ug.a_2 action;
    public final int flags;

    public ComposableFlagCall(boolean first, boolean second, Ug.a_2 action, int flags) {
        this.first = first;
        this.second = second;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j composer = (T.j) obj;
        ((Integer) obj2).intValue();
        // The booleans reach FlagButton in the order first, second; flags gets bit 0 set, so 4
        // becomes 5.
        int changed = l1_2.b(this.flags | 1);
        ItemViews.FlagButton(this.first, this.second, this.action, composer, changed);
        return Fg.D_2.a;
    }
}
