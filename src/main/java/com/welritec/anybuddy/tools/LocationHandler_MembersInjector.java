/*
 * Writes the given EventLogger straight into the handler's logger field.
 */
package com.welritec.anybuddy.tools;

import com.welritec.anybuddy.services.EventLogger;

public final class LocationHandler_MembersInjector {
  public static void injectEventLogger(LocationHandler instance, EventLogger eventLogger) {
    instance.logger = eventLogger;
  }
}
