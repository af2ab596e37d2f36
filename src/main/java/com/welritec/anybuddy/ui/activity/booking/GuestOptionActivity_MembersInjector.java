/*
 * Assigns the booking service, the event logger and the user manager to the GuestOptionActivity's
 * bookingService, logger and userManager fields. Each static method writes one field directly on
 * the given instance.
 */
package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.services.EventLogger;

public final class GuestOptionActivity_MembersInjector {
  public static void injectBookingService(GuestOptionActivity instance, BookingService bookingService) {
    instance.bookingService = bookingService;
  }

  public static void injectLogger(GuestOptionActivity instance, EventLogger eventLogger) {
    instance.logger = eventLogger;
  }

  public static void injectUserManager(GuestOptionActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
