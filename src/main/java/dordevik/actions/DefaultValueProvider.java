/*
 * Returns a value chosen by a fixed kind number on each call. Kinds 0, 1 and 3 give static values,
 * 2 gives null, 4 builds a new InitialState per call, 5 to 7 give Unit.INSTANCE, and any other
 * kind gives a fresh random integer.
 */
package dordevik.actions;

import kotlin.Unit;

import app.provider.ProviderDefaults;

import runtime.ProvidableLocal;

import reflect.Property;

import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity;
import com.stripe.android.financialconnections.h_2;
import com.stripe.android.view.ExpiryDateEditText;

import kotlin.jvm.functions.Function0;

import random.RandomSource;

import state.InitialState;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProvidableLocal local = ValueLocals.LOCAL;
                return FallbackValue.INSTANCE;
            case 1:
                return ProviderDefaults.DEFAULT;
            case 2:
                return null;
            case 3:
                int i = FinancialConnectionsSheetActivity.f;
                return h_2.s;
            case 4:
                return new InitialState();
            case 5:
                Property[] properties = ExpiryDateEditText.B;
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            default:
                RandomSource.COMPANION.getClass();
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 gives 65536 through
                // 2147483647, so the sum never overflows.
                return Integer.valueOf(RandomSource.PLATFORM.getRandom().nextInt(2147418112) + 65536);
        }
    }
}
