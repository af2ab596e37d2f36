/*
 * Static setters that write the event logger, booking service and user manager into the
 * SearchActivity fields logger, mBookingService and mUserManager. Each call is independent, so
 * their order does not matter.
 */
package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.services.EventLogger;

public final class SearchActivity_MembersInjector {
  public static void injectEventLogger(
      SearchActivity instance, EventLogger eventLogger) {
    instance.logger = eventLogger;
  }

  public static void injectBookingService(
      SearchActivity instance, BookingService bookingService) {
    instance.mBookingService = bookingService;
  }

  public static void injectUserManager(
      SearchActivity instance, UserManager userManager) {
    instance.mUserManager = userManager;
  }
}
