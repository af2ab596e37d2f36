/*
 * Static setters used during dependency injection to assign six collaborators to a
 * SplashScreenActivity: the booking, event and users services, the event logger, the user manager
 * and the shared preferences. Each writes one package-visible field and overwrites any earlier
 * value, so the calls can come in any order.
 */
package com.welritec.anybuddy.ui.activity;

import android.content.SharedPreferences;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.EventService;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class SplashScreenActivity_MembersInjector {

    public static void injectBookingService(SplashScreenActivity instance,
                                            BookingService bookingService) {
        instance.bookingService = bookingService;
    }

    public static void injectEventService(SplashScreenActivity instance, EventService eventService) {
        instance.eventService = eventService;
    }

    public static void injectEventLogger(SplashScreenActivity instance, EventLogger logger) {
        instance.logger = logger;
    }

    public static void injectUserManager(SplashScreenActivity instance, UserManager userManager) {
        instance.mUserManager = userManager;
    }

    /**
     * The users service is stored in the field mUserService, and the logger in logger.
     */
    public static void injectUsersService(SplashScreenActivity instance, UsersService userService) {
        instance.mUserService = userService;
    }

    public static void injectSharedPreferences(SplashScreenActivity instance,
                                               SharedPreferences sharedPrefs) {
        instance.sharedPrefs = sharedPrefs;
    }
}
