/*
 * Static setters that assign the booking service, event logger, user manager and users service to
 * a Main2Activity during dependency injection. Each writes one package-visible field directly and
 * overwrites any earlier value, so the four calls have no required order.
 */
package com.welritec.anybuddy.ui.activity;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class Main2Activity_MembersInjector {

    public static void injectBookingService(Main2Activity instance, BookingService bookingService) {
        instance.bookingService = bookingService;
    }

    public static void injectEventLogger(Main2Activity instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectUserManager(Main2Activity instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectUsersService(Main2Activity instance, UsersService usersService) {
        instance.usersService = usersService;
    }
}
