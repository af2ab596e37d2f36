/*
 * Callback reporting a chosen activity, identified only by a String.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

interface SelectActivityListener {
    fun onActivitySelected(activity: String)
}
