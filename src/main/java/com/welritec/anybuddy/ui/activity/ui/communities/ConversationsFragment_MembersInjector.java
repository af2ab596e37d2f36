/*
 * Three static setters give `ConversationsFragment` its booking service, event logger and user
 * manager, each written directly into an m-prefixed field. A second call replaces the earlier
 * value.
 */
package com.welritec.anybuddy.ui.activity.ui.communities;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.services.EventLogger;

public final class ConversationsFragment_MembersInjector {
  public static void injectBookingService(ConversationsFragment conversationsFragment, BookingService bookingService) {
    // The field name differs from the parameter, so renaming `mBookingService` in the fragment
    // requires changing this line too.
    conversationsFragment.mBookingService = bookingService;
  }

  public static void injectEventLogger(ConversationsFragment conversationsFragment, EventLogger eventLogger) {
    conversationsFragment.mEventLogger = eventLogger;
  }

  public static void injectUserManager(ConversationsFragment conversationsFragment, UserManager userManager) {
    conversationsFragment.mUserManager = userManager;
  }
}
