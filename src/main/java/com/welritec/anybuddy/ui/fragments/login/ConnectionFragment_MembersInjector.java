/*
 * Static helpers, each writing one given value into one field of a ConnectionFragment. They don't
 * depend on call order, and any argument, null included, is stored as given.
 */
package com.welritec.anybuddy.ui.fragments.login;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class ConnectionFragment_MembersInjector {
  public static void injectUsersService(ConnectionFragment instance, UsersService usersService) {
    instance.userService = usersService;
  }

  public static void injectUserManager(ConnectionFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectEventLogger(ConnectionFragment instance, EventLogger eventLogger) {
    instance.logger = eventLogger;
  }
}
