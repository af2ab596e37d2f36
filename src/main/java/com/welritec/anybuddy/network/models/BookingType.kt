/*
 * Declares the id and the optional share and referral codes that Parcelable booking types expose.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcelable

interface BookingType : Parcelable {

    val id: String
    val shareToken: String?
    val referralUserCode: String?

}
