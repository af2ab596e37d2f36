/*
 * Captures two strings and a form field. On invoke, it forwards them with the composer argument to
 * PaymentSheetScreens.addressField.
 */
package app.ui;

import form.Form;

public final class AddressFieldLambda implements Ug.p_2 {
    public final String $$changed;
    public final String $onSuccess;
    public final Form.Field $onClick;

    public AddressFieldLambda(String changed, String onSuccess, Form.Field onClick, int changedFlags) {
        this.$$changed = changed;
        this.$onSuccess = onSuccess;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The input to T.l1_2.b is the fixed value 513 rather than a stored field, so every call
        // hands it the same number.
        int changedFlags = T.l1_2.b(513);
        PaymentSheetScreens.addressField(this.$$changed, this.$onSuccess, this.$onClick, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
