/*
 * Fills four fields of a ChooseActivityFragment: the event logger, the shared preferences, the
 * user manager and the booking service. Each static method writes one field on the given instance
 * directly. The fragment's fields must therefore be reachable from this package, and each stays
 * unset until its method is called.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.SharedPreferences;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.services.EventLogger;

public final class ChooseActivityFragment_MembersInjector {
  public static void injectEventLogger(ChooseActivityFragment instance, EventLogger eventLogger) {
    instance.mEventLogger = eventLogger;
  }

  public static void injectSharedPreferences(ChooseActivityFragment instance, SharedPreferences sharedPreferences) {
    instance.mSharedPreferences = sharedPreferences;
  }

  public static void injectUserManager(ChooseActivityFragment instance, UserManager userManager) {
    instance.mUserManager = userManager;
  }

  public static void injectService(ChooseActivityFragment instance, BookingService bookingService) {
    instance.service = bookingService;
  }
}
