/*
 * Reports to configCallback either the third argument as it is, or a new N4.l_2 map built from the
 * first two arguments.
 */
package paymentsheet2;

import java.util.AbstractMap;

import kotlin.Unit;

public final class WalletCardCallback implements Ug.q_2 {
    public final N4.c_2 configCallback;

    public WalletCardCallback(com.reactnativestripesdk.g_2 sdk, N4.c_2 configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        Boolean isInWallet = Boolean.valueOf(((Boolean) obj).booleanValue());
        N4.k_2 token = (N4.k_2) obj2;
        AbstractMap walletResult = (N4.k_2) obj3;
        // A map is built only when the third argument is null; it holds the boolean under
        // "isInWallet" and the token under "token".
        if (walletResult == null) {
            walletResult = new N4.l_2();
            walletResult.put("isInWallet", isInWallet);
            walletResult.put("token", token);
        }
        this.configCallback.a(walletResult);
        return Unit.INSTANCE;
    }
}
