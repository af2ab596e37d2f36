/*
 * Static helpers that assign a UserManager and a SharedPreferences to a PhoneNumberFragment's
 * fields. Each call only overwrites its own field.
 */
package com.welritec.anybuddy.ui.fragments.login;

import android.content.SharedPreferences;

import com.welritec.anybuddy.manager.UserManager;

public final class PhoneNumberFragment_MembersInjector {
  public static void injectUserManager(PhoneNumberFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectSharedPreferences(PhoneNumberFragment instance,
      SharedPreferences sharedPreferences) {
    instance.mSharedPreferences = sharedPreferences;
  }
}
