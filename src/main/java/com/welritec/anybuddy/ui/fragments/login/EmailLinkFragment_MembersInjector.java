/*
 * Static helpers that write a UserManager and an EventLogger straight into an EmailLinkFragment's
 * fields. They can be called in any order.
 */
package com.welritec.anybuddy.ui.fragments.login;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.services.EventLogger;

public final class EmailLinkFragment_MembersInjector {
  public static void injectUserManager(EmailLinkFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectLogger(EmailLinkFragment instance, EventLogger logger) {
    instance.logger = logger;
  }
}
