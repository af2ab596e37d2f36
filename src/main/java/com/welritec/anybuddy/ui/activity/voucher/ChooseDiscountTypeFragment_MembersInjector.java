/*
 * Static setters that copy a booking service and an event logger into package-visible fields of a
 * ChooseDiscountTypeFragment. Each one assigns one field with no checks.
 */
package com.welritec.anybuddy.ui.activity.voucher;

import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.services.EventLogger;

public final class ChooseDiscountTypeFragment_MembersInjector {
  public static void injectBookingService(ChooseDiscountTypeFragment instance, BookingService bookingService) {
    instance.bookingService = bookingService;
  }

  public static void injectLogger(ChooseDiscountTypeFragment instance, EventLogger logger) {
    instance.logger = logger;
  }
}
