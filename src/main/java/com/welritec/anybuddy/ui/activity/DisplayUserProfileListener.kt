/*
 * Callbacks the chat adapter uses to clear or show a sender's profile.
 */
package com.welritec.anybuddy.ui.activity

interface DisplayUserProfileListener {
    fun showUserProfile(senderId: String, displayName: String)
    fun clearProfile()
}
