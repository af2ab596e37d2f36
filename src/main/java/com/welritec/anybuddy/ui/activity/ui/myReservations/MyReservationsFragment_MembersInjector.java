/*
 * Static setters that each copy one dependency (event logger, booking service, user manager, users
 * service) into a package-visible field of a MyReservationsFragment. They do nothing else, so the
 * fragment's fields are set only when and in the order a caller invokes these methods.
 */
package com.welritec.anybuddy.ui.activity.ui.myReservations;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class MyReservationsFragment_MembersInjector {
  public static void injectLogger(MyReservationsFragment instance, EventLogger logger) {
    instance.logger = logger;
  }

  public static void injectBookingService(MyReservationsFragment instance,
      BookingService bookingService) {
    // The booking service is stored in the fragment field named service, not bookingService.
    instance.service = bookingService;
  }

  public static void injectUserManager(MyReservationsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserService(MyReservationsFragment instance, UsersService userService) {
    instance.userService = userService;
  }
}
