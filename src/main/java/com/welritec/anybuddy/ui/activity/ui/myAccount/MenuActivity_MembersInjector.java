/*
 * Four static setters give `MenuActivity` its booking service, event logger, user manager and
 * users service, each by a direct field write. The logger is stored as `logger` and the users
 * service as `userService`, so field renames in the activity must be matched here.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class MenuActivity_MembersInjector {
  public static void injectBookingService(MenuActivity menuActivity, BookingService bookingService) {
    menuActivity.bookingService = bookingService;
  }

  public static void injectEventLogger(MenuActivity menuActivity, EventLogger eventLogger) {
    menuActivity.logger = eventLogger;
  }

  public static void injectUserManager(MenuActivity menuActivity, UserManager userManager) {
    menuActivity.userManager = userManager;
  }

  public static void injectUsersService(MenuActivity menuActivity, UsersService usersService) {
    menuActivity.userService = usersService;
  }
}
