/*
 * Static setters that copy a booking service and a user manager into package-visible fields of a
 * BookingListAdapter. Each one assigns one field.
 */
package com.welritec.anybuddy.ui.adapters;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;

public final class BookingListAdapter_MembersInjector {
  public static void injectBookingService(BookingListAdapter instance, BookingService bookingService) {
    instance.bookingService = bookingService;
  }

  public static void injectUserManager(BookingListAdapter instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
