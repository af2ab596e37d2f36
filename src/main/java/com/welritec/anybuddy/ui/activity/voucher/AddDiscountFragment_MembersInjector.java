/*
 * Static setters that copy a booking service and an event logger into package-visible fields of an
 * AddDiscountFragment. Each one assigns one field.
 */
package com.welritec.anybuddy.ui.activity.voucher;

import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.services.EventLogger;

public final class AddDiscountFragment_MembersInjector {
  public static void injectBookingService(AddDiscountFragment instance, BookingService bookingService) {
    instance.bookingService = bookingService;
  }

  public static void injectLogger(AddDiscountFragment instance, EventLogger logger) {
    instance.logger = logger;
  }
}
