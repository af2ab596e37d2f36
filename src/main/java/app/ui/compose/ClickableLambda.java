/*
 * Handles a tap on annotated text. It takes the tap position and looks up the text layout
 * currently held in the state. It maps the position through the layout's m(), and if a "clickable"
 * annotation is found for that result, passes the annotation's a value to onClick.
 */
package app.ui.compose;

import T.j0_2;

public final class ClickableLambda implements Ug.l_2 {
    public final I0.b_2 layoutCoordinates;
    /**
     * Read on every tap, so a layout stored after construction is still used.
     */
    public final j0_2 textLayoutState;
    public final Ug.l_2 onClick;

    public ClickableLambda(final I0.b_2 layoutCoordinates, final j0_2 textLayoutState, final Ug.l_2 onClick) {
        this.layoutCoordinates = layoutCoordinates;
        this.textLayoutState = textLayoutState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object input) {
        final k0.c_2 position = (k0.c_2) input;
        final I0.w_2 layout = (I0.w_2) this.textLayoutState.getValue();
        // When no layout is stored yet, the tap is dropped and onClick is not called.
        if (layout != null) {
            final long a = position.a;
            final I0.b_2 layoutCoordinates = this.layoutCoordinates;
            // The same result is passed as both bounds of the lookup below.
            final int m = layout.m(a);
            final AnnotationTag clickable = AnnotationTag.CLICKABLE;
            // First "clickable" annotation at the tapped character, if any.
            final I0.b_2.b_3 annotation = (I0.b_2.b_3) Gg.u_2.g0(layoutCoordinates.b(m, m, "clickable"));
            if (annotation != null) {
                this.onClick.invoke(annotation.a);
            }
        }
        return Fg.D_2.a;
    }
}
