/*
 * Assigns the given event logger to the AddPersonActivity's eventLogger field, so injection writes
 * that field directly rather than through a setter.
 */
package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.services.EventLogger;

public final class AddPersonActivity_MembersInjector {
  public static void injectEventLogger(AddPersonActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
