/*
 * Static helpers that assign a UserManager, a SharedPreferences and an EventLogger to a
 * ValidateCodeFragment's fields. Each call sets one field, and the calls can come in any order.
 */
package com.welritec.anybuddy.ui.fragments.login;

import android.content.SharedPreferences;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.services.EventLogger;

public final class ValidateCodeFragment_MembersInjector {
  public static void injectUserManager(ValidateCodeFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectSharedPreferences(ValidateCodeFragment instance,
      SharedPreferences sharedPreferences) {
    instance.mSharedPreferences = sharedPreferences;
  }

  public static void injectEventLogger(ValidateCodeFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
