package app.ui.content2;

public final class ActionLambdaM implements Ug.a_2 {

    public final Ug.l_2 onAction;
    public final Ug.a_2 content;

    /**
     * The parameter order is content then action, the reverse of the field order.
     */
    public ActionLambdaM(Ug.a_2 content, Ug.l_2 action) {
        this.onAction = action;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        // Wraps the content in a tracked composable lambda and hands it to onAction.
        ContentBlocks.Inner inner = new ContentBlocks.Inner(this.content);
        // A new wrapper is built on each invoke, so onAction gets a fresh instance every call.
        b0.a_2 cl = new b0.a_2(-152204843, true, inner);
        this.onAction.invoke(cl);
        return Fg.D_2.a;
    }
}
