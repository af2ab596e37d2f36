/*
 * Assigns the given UserManager to the ChooseSubActivityFragment's mUserManager field, written
 * directly on the instance.
 */
package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.manager.UserManager;

public final class ChooseSubActivityFragment_MembersInjector {
  public static void injectUserManager(ChooseSubActivityFragment instance, UserManager userManager) {
    instance.mUserManager = userManager;
  }
}
