package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.services.EventLogger;

/**
 * Assigns the booking service, logger and user manager straight into the activity's fields, which
 * must stay non-private.
 */
public final class FeedbackActivity_MembersInjector {
  public static void injectBookingService(FeedbackActivity instance, BookingService bookingService) {
    instance.mBookingService = bookingService;
  }

  public static void injectEventLogger(FeedbackActivity instance, EventLogger eventLogger) {
    instance.mEventLogger = eventLogger;
  }

  public static void injectUserManager(FeedbackActivity instance, UserManager userManager) {
    instance.mUserManager = userManager;
  }
}
