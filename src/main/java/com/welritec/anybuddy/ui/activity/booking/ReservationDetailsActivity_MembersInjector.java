/*
 * Static setters that each write one collaborator into a field of a ReservationDetailsActivity
 * instance. They are independent of each other and can run in any order, but every field must be
 * set before the activity uses it.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.SharedPreferences;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.EventService;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class ReservationDetailsActivity_MembersInjector {
  public static void injectBookingService(
      ReservationDetailsActivity instance, BookingService bookingService) {
    instance.bookingService = bookingService;
  }

  public static void injectEventService(
      ReservationDetailsActivity instance, EventService eventService) {
    instance.eventService = eventService;
  }

  public static void injectEventLogger(
      ReservationDetailsActivity instance, EventLogger eventLogger) {
    // Writes the field named logger.
    instance.logger = eventLogger;
  }

  public static void injectSharedPreferences(
      ReservationDetailsActivity instance, SharedPreferences sharedPreferences) {
    // Writes the field named mSharedPreferences.
    instance.mSharedPreferences = sharedPreferences;
  }

  public static void injectUserManager(
      ReservationDetailsActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUsersService(
      ReservationDetailsActivity instance, UsersService usersService) {
    instance.usersService = usersService;
  }
}
