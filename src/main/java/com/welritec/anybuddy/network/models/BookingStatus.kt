/*
 * Lists the states a booking can be in and maps each one to display resources. Confirmed shows
 * green, failed and cancelled show red, and every other state shows yellow with the
 * waiting-for-validation text. All three getters share this three-way grouping, so a new constant
 * falls into the yellow group unless each when is changed.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable
import com.welritec.anybuddy.R

enum class BookingStatus : Parcelable {
    confirmed, cancelled, failed, awaitingPayment, awaitingValidation, awaitingPaymentCapturable, paymentCapturable;

    /**
     * Writes only the constant's name, which CREATOR reads back with valueOf.
     */
    override fun writeToParcel(out: Parcel, dest: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns a string resource id, not the text itself.
     */
    val text: Int
        get() {
            when (this) {
                confirmed -> {
                    return R.string.confirmed
                }
                failed, cancelled -> {
                    return R.string.cancelled
                }
                else -> {
                    return R.string.waiting_for_validation
                }
            }
        }

    val backgroundColor: Int
        get() {
            when (this) {
                confirmed -> {
                    return R.drawable.green_light_radius
                }
                failed, cancelled -> {
                    return R.drawable.red_light_radius
                }
                else -> {
                    return R.drawable.yellow_light_radius;
                }
            }

        }

    val textColor: Int
        get() {
            when (this) {
                confirmed -> {
                    return R.color.green
                }
                failed, cancelled -> {
                    return R.color.red
                }
                else -> {
                    return R.color.yellow;
                }
            }

        }

    companion object CREATOR : Parcelable.Creator<BookingStatus> {
        override fun createFromParcel(parcel: Parcel): BookingStatus {

            // Throws if the parcel holds null or a name that no longer matches a constant, for
            // example after a constant is renamed.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BookingStatus?> {
            return arrayOfNulls(size)
        }
    }
}
