/*
 * Five static setters give `HomeFragment` its booking service, event logger, shared preferences,
 * user manager and users service. Each writes straight into one field, with no checks. Several
 * target fields are named differently from their types, so the setter names do not match the field
 * names one to one.
 */
package com.welritec.anybuddy.ui.activity.ui.home;

import android.content.SharedPreferences;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class HomeFragment_MembersInjector {
  public static void injectBookingService(HomeFragment homeFragment, BookingService bookingService) {
    homeFragment.mBookingService = bookingService;
  }

  public static void injectEventLogger(HomeFragment homeFragment, EventLogger eventLogger) {
    homeFragment.mEventLogger = eventLogger;
  }

  /**
   * `SharedPreferences` lands in the field `preferences`.
   */
  public static void injectSharedPreferences(HomeFragment homeFragment, SharedPreferences sharedPreferences) {
    homeFragment.preferences = sharedPreferences;
  }

  public static void injectUserManager(HomeFragment homeFragment, UserManager userManager) {
    homeFragment.userManager = userManager;
  }

  public static void injectUsersService(HomeFragment homeFragment, UsersService usersService) {
    // `UsersService` lands in the field `userService`, singular.
    homeFragment.userService = usersService;
  }
}
