/*
 * Holds a user profile that Gson can fill from JSON and that Android components can pass as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same seventeen fields in the
 * same order. Adding, removing or reordering a field on one side without the other shifts every
 * later read. The nullable Booleans go through writeValue and readValue, so null survives the
 * round trip.
 */
package com.welritec.anybuddy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class User() : Parcelable {
    var phoneNumber: String? = null
    /**
     * Gson maps the JSON key "country" onto this field. Because the field is private, other code
     * can see it only through toString.
     */
    @SerializedName("country")
    private var countryCode: String? = null
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var color: String? = null
    var pictureUrl: String? = null
    var email: String? = null
    var createdAt: String? = null
    var emailVerified: Boolean? = null
    @JvmField
    var phoneVerified: Boolean? = null
    var description: String? = null
    var gender: String? = null
    var location: String? = null
    var `private`: Boolean? = null
    var levels: List<ActivityLevel>? = null
    var accessToken: String? = null

    /**
     * Null names become empty strings, so a user with only firstName "A" gives "A " with a
     * trailing space.
     */
    val fullName: String
        get() {
            var firstName = this.firstName
            if (firstName == null) firstName = ""
            var lastName = this.lastName
            if (lastName == null) lastName = ""
            return String.format("%s %s", firstName, lastName)
        }

    /**
     * Returns true only when both names are non-null and non-empty; a name made only of spaces
     * still passes.
     */
    fun isValidInfo(): Boolean {
        return !(firstName.isNullOrEmpty() || lastName.isNullOrEmpty())
    }

    /**
     * Prints only six of the fields, so accessToken and the rest stay out of the output.
     */
    override fun toString(): String {
        return "User{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", id='" + id + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", emailVerified='" + emailVerified + '\'' +
                '}'
    }

    constructor(parcel: Parcel) : this() {
        phoneNumber = parcel.readString()
        countryCode = parcel.readString()
        id = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        color = parcel.readString()
        pictureUrl = parcel.readString()
        email = parcel.readString()
        createdAt = parcel.readString()
        // readValue gives null when null was written, and the safe cast also turns any non-Boolean
        // value into null.
        emailVerified = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        phoneVerified = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        description = parcel.readString()
        gender = parcel.readString()
        location = parcel.readString()
        `private` = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Rebuilds the list with ActivityLevel.CREATOR; a null list written by writeTypedList
        // comes back as null.
        levels = parcel.createTypedArrayList(ActivityLevel.CREATOR)
        accessToken = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(countryCode)
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(color)
        parcel.writeString(pictureUrl)
        parcel.writeString(email)
        parcel.writeString(createdAt)
        parcel.writeValue(emailVerified)
        parcel.writeValue(phoneVerified)
        parcel.writeString(description)
        parcel.writeString(gender)
        parcel.writeString(location)
        parcel.writeValue(`private`)
        parcel.writeTypedList(levels)
        parcel.writeString(accessToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
