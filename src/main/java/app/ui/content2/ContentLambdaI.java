package app.ui.content2;

import T.l1_2;

import com.stripe.android.paymentsheet.analytics.EventReporter;

/**
 * Stores a modifier, a ContentState, an EventReporter, ten callbacks and two ints. On invoke it
 * passes all of them in field order to ContentLayout.render, followed by the received T.j and two
 * ints derived from flags and mask. Unlike most lambdas here, both ints come from stored state
 * rather than from a constant.
 */
public final class ContentLambdaI implements Ug.p_2 {

    public final androidx.compose.ui.d_2 modifier;
    public final ContentState state;
    public final EventReporter eventReporter;
    public final Ug.a_2 onOpen;
    public final Ug.a_2 onSave;
    public final Ug.a_2 onCancel;
    public final Ug.l_2 onSelect;
    public final Ug.a_2 onReset;
    public final Ug.l_2 onChange;
    public final Ug.p_2 content;
    public final Ug.l_2 onDelete;
    public final Ug.a_2 onShow;
    public final Ug.a_2 onHide;
    /**
     * Supplies the first derived int; invoke always sets its lowest bit before passing it on.
     */
    public final int flags;
    /**
     * Supplies the second derived int; invoke passes it through l1_2.b without changing any bits.
     */
    public final int mask;

    public ContentLambdaI(
            androidx.compose.ui.d_2 modifier,
            ContentState state,
            EventReporter eventReporter,
            Ug.a_2 onOpen,
            Ug.a_2 onSave,
            Ug.a_2 onCancel,
            Ug.l_2 onSelect,
            Ug.a_2 onReset,
            Ug.l_2 onChange,
            Ug.p_2 content,
            Ug.l_2 onDelete,
            Ug.a_2 onShow,
            Ug.a_2 onHide,
            int flags,
            int mask) {
        this.modifier = modifier;
        this.state = state;
        this.eventReporter = eventReporter;
        this.onOpen = onOpen;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onReset = onReset;
        this.onChange = onChange;
        this.content = content;
        this.onDelete = onDelete;
        this.onShow = onShow;
        this.onHide = onHide;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        // intValue unboxes and discards the value; a null Integer throws NullPointerException
        // here.
        p1.intValue();
        // Setting bit 0 with OR means, for example, that flags 4 becomes 5, while flags 5 stays 5.
        int changedRender = l1_2.b(this.flags | 1);
        int i2 = l1_2.b(this.mask);
        // The order of arguments follows the field order exactly, with the T.j and the two derived
        // ints appended at the end.
        ContentLayout.render(
                this.modifier,
                this.state,
                this.eventReporter,
                this.onOpen,
                this.onSave,
                this.onCancel,
                this.onSelect,
                this.onReset,
                this.onChange,
                this.content,
                this.onDelete,
                this.onShow,
                this.onHide,
                p02,
                changedRender,
                i2);
        return Fg.D_2.a;
    }
}
