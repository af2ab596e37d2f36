/*
 * Static setters that place an event logger, a user manager and a users service into a
 * WelcomeActivity's package-visible fields logger, mUserManager and usersService during dependency
 * injection.
 */
package com.welritec.anybuddy.ui.activity;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.services.EventLogger;

public final class WelcomeActivity_MembersInjector {

    public static void injectEventLogger(WelcomeActivity instance, EventLogger eventLogger) {
        instance.logger = eventLogger;
    }

    public static void injectUserManager(WelcomeActivity instance, UserManager userManager) {
        instance.mUserManager = userManager;
    }

    public static void injectUsersService(WelcomeActivity instance, UsersService usersService) {
        instance.usersService = usersService;
    }
}
