/*
 * Writes the logger, booking service and user manager into MyCardActivity's package-visible
 * fields, one static method each. They are plain assignments with no checks, so all three must be
 * called before the activity uses them.
 */
package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.services.EventLogger;

public final class MyCardActivity_MembersInjector {
	public static void injectLogger(MyCardActivity instance, EventLogger logger) {
		instance.logger = logger;
	}

	public static void injectBookingService(MyCardActivity instance, BookingService bookingService) {
		instance.service = bookingService;
	}

	public static void injectUserManager(MyCardActivity instance, UserManager userManager) {
		instance.userManager = userManager;
	}
}
