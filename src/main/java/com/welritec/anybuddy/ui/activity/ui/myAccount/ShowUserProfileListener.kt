/*
 * Callback asking for the profile of the user with this id.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

interface ShowUserProfileListener {
    fun onShowUserProfile(userId: String)
}
