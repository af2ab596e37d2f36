/*
 * Assigns the event logger and the booking service to the FiltersActivity's logger and
 * mBookingService fields. Each method writes one field directly on the instance.
 */
package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.services.EventLogger;

public final class FiltersActivity_MembersInjector {
  public static void injectEventLogger(FiltersActivity instance, EventLogger eventLogger) {
    instance.logger = eventLogger;
  }

  public static void injectBookingService(FiltersActivity instance, BookingService bookingService) {
    instance.mBookingService = bookingService;
  }
}
