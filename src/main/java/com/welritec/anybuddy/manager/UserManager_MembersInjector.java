/*
 * Static setters that assign UserManager's three injected fields directly; they work only because
 * those fields are package-private and this class shares their package.
 */
package com.welritec.anybuddy.manager;

import android.content.SharedPreferences;

import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class UserManager_MembersInjector {
  public static void injectPreferences(UserManager instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUsersService(UserManager instance, UsersService usersService) {
    instance.usersService = usersService;
  }

  public static void injectEventLogger(UserManager instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
