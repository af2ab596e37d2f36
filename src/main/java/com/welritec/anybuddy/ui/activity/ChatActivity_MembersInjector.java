/*
 * Static setters that assign an event logger and a user manager straight into a ChatActivity's
 * package-visible fields during dependency injection.
 */
package com.welritec.anybuddy.ui.activity;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.services.EventLogger;

public final class ChatActivity_MembersInjector {

    public static void injectEventLogger(ChatActivity instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectUserManager(ChatActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
