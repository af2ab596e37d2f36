/*
 * Static helpers that assign the users service, user manager and event logger to a WrapperAPI
 * instance. They write its fields directly, so those fields must stay visible within this package.
 */
package com.welritec.anybuddy.network.services;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.services.EventLogger;

public final class WrapperAPI_MembersInjector {
  public static void injectUsersService(WrapperAPI instance, UsersService usersService) {
    instance.usersService = usersService;
  }

  public static void injectUserManager(WrapperAPI instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectEventLogger(WrapperAPI instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
