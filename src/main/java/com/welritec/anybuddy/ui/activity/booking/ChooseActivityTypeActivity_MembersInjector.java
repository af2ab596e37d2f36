/*
 * Static setters that write dependencies straight into ChooseActivityTypeActivity's fields, one
 * method per dependency, so those fields must be visible within the package. Each method is a
 * plain assignment with no null check, so the caller must supply all four before the activity uses
 * them.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.SharedPreferences;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.services.EventLogger;

public final class ChooseActivityTypeActivity_MembersInjector {
	public static void injectEventLogger(ChooseActivityTypeActivity instance, EventLogger eventLogger) {
		instance.mEventLogger = eventLogger;
	}

	public static void injectSharedPreferences(ChooseActivityTypeActivity instance,
			SharedPreferences sharedPreferences) {
		instance.mSharedPreferences = sharedPreferences;
	}

	public static void injectUserManager(ChooseActivityTypeActivity instance, UserManager userManager) {
		instance.mUserManager = userManager;
	}

	public static void injectBookingService(ChooseActivityTypeActivity instance, BookingService bookingService) {
		// The booking service goes into a field named service, unlike the m-prefixed fields above.
		instance.service = bookingService;
	}
}
