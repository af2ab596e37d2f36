/*
 * A plain user record holding an id, an avatar URL and a user name.
 */
package com.welritec.anybuddy.network.models.booking

data class FirestoreUser(
    val id: String,
    val avatarUrl: String,
    val userName: String
)
