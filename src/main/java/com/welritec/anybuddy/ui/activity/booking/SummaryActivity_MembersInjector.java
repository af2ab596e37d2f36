/*
 * Assigns the six dependencies of `SummaryActivity`: booking, users and wallet voucher services,
 * the event logger, shared preferences and the user manager. Each static method writes one field
 * directly, with no null check, and replaces any earlier value. Until the caller runs them, the
 * activity's fields stay unset.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.SharedPreferences;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.network.services.WalletVoucherService;
import com.welritec.anybuddy.services.EventLogger;

public final class SummaryActivity_MembersInjector {
  /**
   * `terceiraAtividade` is the `SummaryActivity` receiving the value, and every method here takes
   * it in the same position.
   */
  public static void injectBookingService(SummaryActivity terceiraAtividade, BookingService bookingService) {
    terceiraAtividade.bookingService = bookingService;
  }

  public static void injectEventLogger(SummaryActivity terceiraAtividade, EventLogger eventLogger) {
    terceiraAtividade.eventLogger = eventLogger;
  }

  public static void injectSharedPreferences(SummaryActivity terceiraAtividade, SharedPreferences sharedPreferences) {
    // Only the reference is stored, so the activity and the caller share the same preferences
    // object.
    terceiraAtividade.sharedPreferences = sharedPreferences;
  }

  public static void injectUserManager(SummaryActivity terceiraAtividade, UserManager userManager) {
    terceiraAtividade.userManager = userManager;
  }

  public static void injectUsersService(SummaryActivity terceiraAtividade, UsersService usersService) {
    terceiraAtividade.usersService = usersService;
  }

  public static void injectWalletVoucherService(SummaryActivity terceiraAtividade, WalletVoucherService walletVoucherService) {
    terceiraAtividade.walletVoucherService = walletVoucherService;
  }
}
