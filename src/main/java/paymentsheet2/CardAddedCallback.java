/*
 * Turns a three-argument result into an N4.l_2 through jb.h_2.a and passes it to configCallback.
 */
package paymentsheet2;

import kotlin.Unit;

public final class CardAddedCallback implements Ug.q_2 {
    public final N4.c_2 configCallback;

    public CardAddedCallback(com.reactnativestripesdk.g_2 sdk, N4.c_2 configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        N4.k_2 token = (N4.k_2) obj2;
        // A non-null third argument gives (false, "MISSING_CONFIGURATION", null). Otherwise the
        // boolean true gives (false, "CARD_ALREADY_EXISTS", token), and false gives (true, null,
        // token).
        N4.l_2 result = (N4.k_2) obj3 != null ? jb.h_2.a(false, "MISSING_CONFIGURATION", (N4.k_2) null) : jb.h_2.a(!booleanValue, booleanValue ? "CARD_ALREADY_EXISTS" : null, token);
        this.configCallback.a(result);
        return Unit.INSTANCE;
    }
}
