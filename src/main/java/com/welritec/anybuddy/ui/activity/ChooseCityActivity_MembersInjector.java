/*
 * Static setters that assign an event logger and a user manager into a ChooseCityActivity's fields
 * logger and mUserManager during dependency injection.
 */
package com.welritec.anybuddy.ui.activity;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.services.EventLogger;

public final class ChooseCityActivity_MembersInjector {

    public static void injectEventLogger(ChooseCityActivity instance, EventLogger logger) {
        instance.logger = logger;
    }

    public static void injectUserManager(ChooseCityActivity instance, UserManager userManager) {
        instance.mUserManager = userManager;
    }
}
