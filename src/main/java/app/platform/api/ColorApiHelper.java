/*
 * Unrelated one-line static wrappers: ordinals of two named color spaces, building a notification
 * channel, turning a reflected Method into a special-invocation MethodHandle, setting a view's
 * focusable mode and writing a configuration's color mode field.
 */
package app.platform.api;

import android.app.NotificationChannel;
import android.content.res.Configuration;
import android.graphics.ColorSpace;
import android.view.View;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public final class ColorApiHelper {
    public static int getAcesColorSpaceId() {
        return ColorSpace.Named.ACES.ordinal();
    }

    public static NotificationChannel createNotificationChannel(int channelImportance, String channelId, String channelName) {
        // Importance comes first in this helper's parameters but last in the NotificationChannel
        // constructor.
        return new NotificationChannel(channelId, channelName, channelImportance);
    }

    public static MethodHandle unreflectSpecialMethod(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        // unreflectSpecial makes a handle that calls the method without virtual dispatch, as if
        // from the special-caller class passed in. The lookup needs private access to that class,
        // or IllegalAccessException is thrown.
        return lookup.unreflectSpecial(method, im.crisp.client.internal.m.b_2.class);
    }

    public static void setFocusableMode(int focusableMode, View view) {
        // This is the int overload, which takes View.FOCUSABLE, NOT_FOCUSABLE or FOCUSABLE_AUTO.
        view.setFocusable(focusableMode);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static int getAdobeRgbColorSpaceId() {
        return ColorSpace.Named.ADOBE_RGB.ordinal();
    }
}
