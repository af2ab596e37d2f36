/*
 * Fills four dependency fields of a CenterActivity: the booking service, the event logger, the
 * user manager and the users service. Each static method writes one field on the given instance
 * directly, so those fields cannot be private. A field is set only when the matching method is
 * called.
 */
package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class CenterActivity_MembersInjector {
  public static void injectBookingService(CenterActivity instance, BookingService bookingService) {
    instance.mBookingService = bookingService;
  }

  public static void injectEventLogger(CenterActivity instance, EventLogger eventLogger) {
    instance.mEventLogger = eventLogger;
  }

  public static void injectUserManager(CenterActivity instance, UserManager userManager) {
    instance.mUserManager = userManager;
  }

  public static void injectUsersService(CenterActivity instance, UsersService usersService) {
    instance.usersService = usersService;
  }
}
