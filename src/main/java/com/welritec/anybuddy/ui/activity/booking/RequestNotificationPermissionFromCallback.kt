/*
 * Suspends while OneSignal asks the user for notification permission.
 */
package com.welritec.anybuddy.ui.activity.booking

import com.onesignal.OneSignal

suspend fun requestNotificationPermissionFromCallback() {
    OneSignal.Notifications.requestPermission(true)
}
