/*
 * Parcelable pair of a link and an optional message, generated by Parcelize.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareLink(val link: String,
                     val message: String?): Parcelable
