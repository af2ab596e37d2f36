/*
 * Assigns the given UserManager to the adapter's userManager field, which binding reads to decide
 * whether the heart is shown.
 */
package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.manager.UserManager;

public final class CenterRecyclerViewAdapter_MembersInjector {
  public static void injectUserManager(CenterRecyclerViewAdapter instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
