/*
 * Static setters that assign an event logger and an employee service straight into a CEActivity's
 * package-visible fields during dependency injection.
 */
package com.welritec.anybuddy.ui.activity;

import com.welritec.anybuddy.network.services.EmployeeService;
import com.welritec.anybuddy.services.EventLogger;

public final class CEActivity_MembersInjector {

    public static void injectEventLogger(CEActivity instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectEmployeeService(CEActivity instance, EmployeeService employeeService) {
        instance.employeeService = employeeService;
    }
}
