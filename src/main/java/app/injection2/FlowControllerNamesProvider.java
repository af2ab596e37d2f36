package app.injection2;

import java.util.Set;

public final class FlowControllerNamesProvider implements dagger.internal.Factory {
    public static final class FlowControllerNamesHolder {
        public static final FlowControllerNamesProvider instance = new FlowControllerNamesProvider();
    }

    @Override
    public Object get() {
        // The result is cast to Set.
        return (Set) kotlin.collections.SetsKt.setOf("PaymentSheet.FlowController");
    }

}
