/*
 * Four static setters give `ProfileFragment` its booking service, event logger, user manager and
 * users service. Each writes the given reference into the field of the same name, with no null
 * check, so the fragment shares those objects with the caller. Calling a setter again simply
 * replaces the earlier value.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class ProfileFragment_MembersInjector {
  public static void injectBookingService(ProfileFragment profileFragment, BookingService bookingService) {
    profileFragment.bookingService = bookingService;
  }

  public static void injectEventLogger(ProfileFragment profileFragment, EventLogger eventLogger) {
    profileFragment.eventLogger = eventLogger;
  }

  public static void injectUserManager(ProfileFragment profileFragment, UserManager userManager) {
    profileFragment.userManager = userManager;
  }

  public static void injectUsersService(ProfileFragment profileFragment, UsersService usersService) {
    profileFragment.usersService = usersService;
  }
}
