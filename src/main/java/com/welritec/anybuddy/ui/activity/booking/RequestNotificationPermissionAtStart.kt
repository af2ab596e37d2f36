/*
 * Suspends while OneSignal asks the user for notification permission.
 */
package com.welritec.anybuddy.ui.activity.booking

import com.onesignal.OneSignal

suspend fun requestNotificationPermissionAtStart() {
    OneSignal.Notifications.requestPermission(true)
}
