/*
 * Sets a given UserManager straight into an AccountCreationFragment's userManager field, with no
 * checks.
 */
package com.welritec.anybuddy.ui.fragments.login;

import com.welritec.anybuddy.manager.UserManager;

public final class AccountCreationFragment_MembersInjector {
  public static void injectUserManager(AccountCreationFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
