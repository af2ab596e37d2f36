package app.injection2;

import java.util.Set;

public final class FlowControllerNamesProvider implements ff.d_2 {
    public static final class FlowControllerNamesHolder {
        public static final FlowControllerNamesProvider instance = new FlowControllerNamesProvider();
    }

    @Override
    public Object get() {
        // The result is cast to Set. If B3.b_2.X returns anything else, get() throws
        // ClassCastException.
        return (Set) B3.b_2.X("PaymentSheet.FlowController");
    }

}
