/*
 * Runs one action and then passes a stored ListModel.Item to a second callback, returning D_2.a.
 */
package app.ui.compose2;

import listing.ListModel;

public final class ChainedAction implements Ug.a_2 {
    public final Ug.a_2 first;
    public final ListModel.Item argument;
    public final Ug.l_2 second;

    public ChainedAction(Ug.a_2 first, Ug.l_2 second, ListModel.Item argument) {
        this.first = first;
        this.second = second;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // first always runs before second; if first throws, second is never called with the item.
        this.first.invoke();
        Ug.l_2 function1 = this.second;
        ListModel.Item item = this.argument;
        function1.invoke(item);
        return Fg.D_2.a;
    }
}
