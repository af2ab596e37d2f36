/*
 * Factory whose get() returns a one-element set holding "PaymentSheet.FlowController";
 * PaymentSheetComponent uses it as its product usage provider.
 */
package app.injection2;

public final class FlowControllerNamesProvider implements dagger.internal.Factory {
    public static final class FlowControllerNamesHolder {
        public static final FlowControllerNamesProvider instance = new FlowControllerNamesProvider();
    }

    @Override
    public Object get() {
        return kotlin.collections.SetsKt.setOf("PaymentSheet.FlowController");
    }

}
