/*
 * Three static setters give `MyPreferencesActivity` its event logger, user manager and users
 * service. The logger goes into `logger`, while the other two go into m-prefixed fields
 * (`mUserManager`, `mUserService`), so the prefixes differ within one activity.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class MyPreferencesActivity_MembersInjector {
  public static void injectEventLogger(MyPreferencesActivity myPreferencesActivity, EventLogger eventLogger) {
    myPreferencesActivity.logger = eventLogger;
  }

  public static void injectUserManager(MyPreferencesActivity myPreferencesActivity, UserManager userManager) {
    myPreferencesActivity.mUserManager = userManager;
  }

  public static void injectUsersService(MyPreferencesActivity myPreferencesActivity, UsersService usersService) {
    myPreferencesActivity.mUserService = usersService;
  }
}
