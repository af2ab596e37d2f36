/*
 * Parcelable voucher with an optional name and an amount kept as nullable text.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Voucher(val name: String?,
                   val amount: String?): Parcelable
