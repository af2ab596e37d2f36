/*
 * Each time invoke runs, it calls onResult with one of two fixed values, chosen by kind, and then
 * returns Fg.D_2.a.
 */
package app.ui.content2;

public final class ClickLambdaD implements Ug.a_2 {

    // Selects which value is passed to onResult.
    public final int kind;
    public final Ug.l_2 onResult;

    public ClickLambdaD(int kind, Ug.l_2 onResult) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        // When kind is 0, onResult gets the shared com.stripe.android.link.i_2.e_2.b instance. Any
        // other kind, such as 1 or -3, passes an empty string instead, so onResult must accept
        // both types.
        switch (kind) {
            case 0:
                com.stripe.android.link.i_2.e_2 result = com.stripe.android.link.i_2.e_2.b;
                this.onResult.invoke(result);
                return Fg.D_2.a;
            default:
                this.onResult.invoke("");
                return Fg.D_2.a;
        }
    }
}
