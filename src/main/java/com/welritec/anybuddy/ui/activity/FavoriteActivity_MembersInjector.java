/*
 * Static setters that assign an event logger and a user manager into a FavoriteActivity's fields
 * logger and mUserManager during dependency injection.
 */
package com.welritec.anybuddy.ui.activity;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.services.EventLogger;

public final class FavoriteActivity_MembersInjector {

    public static void injectEventLogger(FavoriteActivity instance, EventLogger logger) {
        instance.logger = logger;
    }

    public static void injectUserManager(FavoriteActivity instance, UserManager userManager) {
        instance.mUserManager = userManager;
    }
}
