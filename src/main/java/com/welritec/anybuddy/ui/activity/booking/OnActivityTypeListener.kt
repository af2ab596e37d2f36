/*
 * Callback that reports a chosen Activity to its listener.
 */
package com.welritec.anybuddy.ui.activity.booking

import com.welritec.anybuddy.network.models.Activity

interface OnActivityTypeListener {
    fun onActivitySelected(activity: Activity)
}
