/*
 * Returns the map from next-action data types to authenticators held by the
 * PaymentSheetAuthenticators singleton, reached by reflection through its INSTANCE field and its
 * get method. When disabled it returns an empty map, and any exception on the way is reported and
 * also yields an empty map.
 */
package com.stripe.android.payments.core.authentication

import android.content.Context
import com.stripe.android.core.exception.StripeException
import com.stripe.android.model.StripeIntent
import com.stripe.android.payments.core.analytics.ErrorReporter
import com.stripe.android.paymentsheet.PaymentSheetAuthenticators

/**
 * Loads PaymentAuthenticators from the "PaymentSheet" module via reflection.
 */
internal fun paymentSheetAuthenticators(
    enabled: Boolean,
    context: Context
): Map<Class<out StripeIntent.NextActionData>, PaymentAuthenticator<StripeIntent>> {
    return try {
        if (enabled) {
            // INSTANCE is read twice, once to find the get method and once as the receiver for
            // invoke, and the result is cast without checking its type.
            PaymentSheetAuthenticators::class.java
                .getDeclaredField("INSTANCE")
                .get(null)
                .javaClass
                .getDeclaredMethod("get")
                .invoke(PaymentSheetAuthenticators::class.java.getDeclaredField("INSTANCE").get(null))
                as Map<Class<out StripeIntent.NextActionData>, PaymentAuthenticator<StripeIntent>>
        } else {
            emptyMap()
        }
    } catch (e: Exception) {
        // The caught exception is wrapped with StripeException.create before it is reported.
        ErrorReporter.createFallbackInstance(context)
            .report(
                ErrorReporter.UnexpectedErrorEvent.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND,
                StripeException.create(e)
            )
        emptyMap()
    }
}
