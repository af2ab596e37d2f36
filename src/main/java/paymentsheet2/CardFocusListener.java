package paymentsheet2;

import android.view.View;

import paymentsheet2.r_2;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final r_2 owner;

    public CardFocusListener(r_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        String name;
        // Gaining focus always records CardNumber as the field name, and losing focus records
        // null. The owner is refreshed either way.
        if (hasFocus) {
            com.stripe.android.view.g_2.a_2 field = com.stripe.android.view.g_2.a_2.CardNumber;
            name = "CardNumber";
        } else {
            name = null;
        }
        this.owner.d = name;
        this.owner.a();
    }
}
