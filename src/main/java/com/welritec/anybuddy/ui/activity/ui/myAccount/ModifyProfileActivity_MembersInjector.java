/*
 * Three static setters give `ModifyProfileActivity` its event logger, user manager and users
 * service. Each assigns one field and replaces any earlier value; the users service goes into
 * `mUsersService`, while the others use unprefixed names.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class ModifyProfileActivity_MembersInjector {
  public static void injectEventLogger(ModifyProfileActivity modifyProfileActivity, EventLogger eventLogger) {
    modifyProfileActivity.logger = eventLogger;
  }

  public static void injectUserManager(ModifyProfileActivity modifyProfileActivity, UserManager userManager) {
    modifyProfileActivity.userManager = userManager;
  }

  public static void injectUsersService(ModifyProfileActivity modifyProfileActivity, UsersService usersService) {
    modifyProfileActivity.mUsersService = usersService;
  }
}
