/*
 * Static wrappers for a ColorSpace.Named ordinal, notification channel groups, a non-exported
 * receiver registration and Locale language ranges.
 */
package app.platform.api;

import android.app.NotificationChannelGroup;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

import java.util.Locale;

public final class LocaleAndReceiverApi {
    public static int getBt2020BlendModeId() {
        // Despite the method's name, this is the ordinal of ColorSpace.Named.BT2020, not a
        // BlendMode value.
        return ColorSpace.Named.BT2020.ordinal();
    }

    public static NotificationChannelGroup newNotificationChannelGroup(String id, String name) {
        return new NotificationChannelGroup(id, name);
    }

    public static Intent registerReceiverCompat(Context context, IntentFilter filter) {
        // With a null receiver, nothing is registered; the call only returns the current sticky
        // broadcast Intent matching the filter, or null if there is none.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static Locale.LanguageRange newLanguageRange(String range) {
        return new Locale.LanguageRange(range);
    }
}
