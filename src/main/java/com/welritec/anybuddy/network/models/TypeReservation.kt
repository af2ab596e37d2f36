/*
 * Parcelable BookingType with the same id, shareToken and referralUserCode fields as TypeMatch,
 * but a separate type.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TypeReservation(override val id: String,
                           override val shareToken: String?,
                           override val referralUserCode: String?): Parcelable, BookingType
