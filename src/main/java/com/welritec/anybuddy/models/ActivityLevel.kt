/*
 * Pairs an activity id with a level string and lets it pass between Android components through a
 * Parcel; the Parcel constructor must read the two strings in the same order that writeToParcel
 * writes them.
 */
package com.welritec.anybuddy.models

import android.os.Parcel
import android.os.Parcelable

class ActivityLevel() : Parcelable {
    var activityId: String? = ""
    var level: String? = ""

    /**
     * If null was written for a field, it comes back as null here and replaces the empty-string
     * default.
     */
    constructor(parcel: Parcel) : this() {
        activityId = parcel.readString()
        level = parcel.readString()
    }

    constructor(activityId: String, level: String) : this() {
        this.activityId = activityId
        this.level = level
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityLevel> {
        override fun createFromParcel(parcel: Parcel): ActivityLevel {
            return ActivityLevel(parcel)
        }

        override fun newArray(size: Int): Array<ActivityLevel?> {
            return arrayOfNulls(size)
        }
    }
}
