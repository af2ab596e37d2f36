/*
 * Factory whose get() returns EventReporter.Mode.Custom on every call; EventModeHolder keeps the
 * single shared instance that PaymentSheetComponent uses.
 */
package app.injection2;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class EventModeProvider implements dagger.internal.Factory {

    public static final class EventModeHolder {
        public static final EventModeProvider instance = new EventModeProvider();
    }


    @Override
    public Object get() {
        return EventReporter.Mode.Custom;
    }

}
