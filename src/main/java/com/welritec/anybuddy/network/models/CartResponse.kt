/*
 * Carries a cart payload (id, vouchers, payment details, status, items and several
 * payment-provider strings) across Android parcels with hand-written reading and writing.
 * writeToParcel writes the fields in declaration order, putting an int flag of 1 or 0 before each
 * nullable list and before PaymentDetails, and a size before each list's elements.
 * createFromParcel reads the same sequence back, so any added or reordered field must change both
 * methods together or every later read shifts.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CartResponse(
    val id: String?,
    val vouchers: List<Voucher>?,
    val paymentDetails: PaymentDetails?,
    val status: String?,
    val items: List<Item>?,
    val paymentProviderAccountId: String?,
    val paymentIntentProvider: String?,
    val stripePublicKey: String?,
    val stripeClientSecret: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CartResponse> {
        override fun createFromParcel(parcel: Parcel): CartResponse {
            return CartResponse(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // Elements are written back to back after the size, without per-element markers
                    val size = parcel.readInt()
                    // A read size of 0 gives an empty, non-null list, which stays distinct from
                    // the flag-0 case that yields null.
                    val list = ArrayList<Voucher>(size)
                    repeat(size) {
                        // Each Voucher must consume exactly the bytes its own writeToParcel
                        // produced, or every field read after this list is misaligned.
                        list.add(parcelableCreator<Voucher>().createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    // A flag of 1 means a PaymentDetails body follows directly, written by its own
                    // writeToParcel.
                    PaymentDetails.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<Item>(size)
                    repeat(size) {
                        // Items are read through Item.CREATOR in the same back-to-back layout as
                        // vouchers.
                        list.add(Item.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CartResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Example: two vouchers are written as 1, 2, then two voucher bodies, while a null list is
        // written as a single 0.
        if (vouchers != null) {
            parcel.writeInt(1)
            parcel.writeInt(vouchers.size)
            vouchers.forEach { voucher ->
                voucher.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (paymentDetails != null) {
            parcel.writeInt(1)
            // The nested writer appends its fields inline, with no length prefix, so its reader
            // must match it exactly.
            paymentDetails.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // These four strings are written last and in this order, matching the final four
        // readString calls.
        parcel.writeString(paymentProviderAccountId)
        parcel.writeString(paymentIntentProvider)
        parcel.writeString(stripePublicKey)
        parcel.writeString(stripeClientSecret)
    }
}
