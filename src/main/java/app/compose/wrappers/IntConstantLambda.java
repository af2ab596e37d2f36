/*
 * A one-argument function that checks its argument is a Number, ignores it, and always returns the
 * constructor's value boxed as an Integer.
 */
package app.compose.wrappers;

public final class IntConstantLambda implements kotlin.jvm.functions.Function1 {
    public final int value;

    public IntConstantLambda(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object index) {
        ((Number) index).intValue();
        return Integer.valueOf(this.value);
    }
}
