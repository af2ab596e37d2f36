/*
 * Declares the read-only booking data that screens show, including preformatted date, time and
 * address strings.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcelable
import java.text.ParseException
import java.util.Date

interface Booking : Parcelable {

    val id: String
    val centerId: String?
    val activityId: String
    val serviceId: String
    val status: BookingStatus?

    val shareLink: ShareLink?
    val dateFMT: String
    val timeFMT: String
    val centerName: String
    val addressFMT: String
    val picture: String?
    val characteristics: String

    /**
     * Reading this property may throw ParseException, so callers must handle it.
     */
    @get:Throws(ParseException::class)
    val dateTime: Date?
}
