/*
 * Creates the object b_2 on each get() call. It passes the transaction handler taken from a Lazy,
 * plus three values read directly from the value field of ValueProvider instances: a boolean, a
 * UiCustomizationSupplier and a Set.
 */
package di.factories;

import java.util.Set;

public final class ThreeDs2ProviderFactory implements inject.Provider {
    public final inject.Lazy<transactions.TransactionHandler> transactionProvider;
    public final inject.ValueProvider sandboxProvider;
    public final inject.ValueProvider uiCustomizationProvider;
    public final inject.ValueProvider warningsProvider;

    public ThreeDs2ProviderFactory(inject.Lazy transactionProvider,
                                   inject.ValueProvider sandboxProvider,
                                   inject.ValueProvider uiCustomizationProvider,
                                   inject.ValueProvider warningsProvider) {
        this.transactionProvider = transactionProvider;
        this.sandboxProvider = sandboxProvider;
        this.uiCustomizationProvider = uiCustomizationProvider;
        this.warningsProvider = warningsProvider;
    }

    @Override
    public final Object get() {
        // The (boolean) cast on an Object unboxes a Boolean. A null value throws
        // NullPointerException, and a non-Boolean value throws ClassCastException. The Set cast is
        // raw and does not check its element types.
        return new com.stripe.android.payments.core.authentication.threeds2.b_2(transactionProvider.get(),
                                (boolean) sandboxProvider.value,
                                (ui.UiCustomizationSupplier) uiCustomizationProvider.value,
                                (Set) warningsProvider.value);
    }
}
