/*
 * Each time invoke runs, it calls onResult with one of two fixed values chosen by kind and returns
 * Fg.D_2.a, much as ClickLambdaD does but with different values.
 */
package app.ui.content2;

public final class ClickLambdaF implements Ug.a_2 {

    // Selects which value is passed to onResult.
    public final int kind;
    public final Ug.l_2 onResult;

    public ClickLambdaF(int kind, Ug.l_2 onResult) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        // When kind is 0, onResult gets the shared com.stripe.android.link.b_2.b_3.a instance.
        // Every other kind passes Boolean.FALSE, so onResult receives either that object or a
        // Boolean.
        switch (this.kind) {
            case 0:
                com.stripe.android.link.b_2.b_3 idle = com.stripe.android.link.b_2.b_3.a;
                this.onResult.invoke(idle);
                return Fg.D_2.a;
            default:
                Boolean dismiss = Boolean.FALSE;
                this.onResult.invoke(dismiss);
                return Fg.D_2.a;
        }
    }
}
