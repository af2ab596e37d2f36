/*
 * Parcelable holder of match statistics, written by hand rather than through Parcelize. The Parcel
 * constructor and writeToParcel must handle fields in exactly the same order, since a Parcel
 * carries no field names. The nested StatisticObject follows the same pattern and is embedded both
 * singly and in typed lists. Each CREATOR companion lets Android rebuild its class from a Parcel.
 * Every field is mutable and nullable except StatisticObject.id.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable

class Statistics() : Parcelable {
    var activityIds: List<String>? = null
    var nbMatchs: Int? = null
    var victories: Int? = null
    var defeats: Int? = null
    var nbPartners: Int? = null
    var nbCenters: Int? = null
    var topPartnerVictory: StatisticObject? = null
    var topPartnerDefeat: StatisticObject? = null
    var topSurfacesPlayed: MutableList<StatisticObject?>? = null
    var partners: MutableList<StatisticObject?>? = null
    var centers: MutableList<StatisticObject?>? = null

    /**
     * Reads fields in the same order writeToParcel writes them; reordering or adding a field on
     * one side only makes every later value read from the wrong position.
     */
    constructor(parcel: Parcel) : this() {
        activityIds = parcel.createStringArrayList()
        nbMatchs = parcel.readValue(Int::class.java.classLoader) as? Int
        victories = parcel.readValue(Int::class.java.classLoader) as? Int
        defeats = parcel.readValue(Int::class.java.classLoader) as? Int
        nbPartners = parcel.readValue(Int::class.java.classLoader) as? Int
        nbCenters = parcel.readValue(Int::class.java.classLoader) as? Int
        // readParcelable gives back null when null was written, so a missing top partner stays
        // missing after the round trip.
        topPartnerVictory = parcel.readParcelable(StatisticObject::class.java.classLoader)
        topPartnerDefeat = parcel.readParcelable(StatisticObject::class.java.classLoader)
        // A null list is written as a count of -1 and comes back as null here, not as an empty
        // list; null elements also come back as null.
        topSurfacesPlayed = parcel.createTypedArrayList(StatisticObject.CREATOR)
        partners = parcel.createTypedArrayList(StatisticObject.CREATOR)
        centers = parcel.createTypedArrayList(StatisticObject.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(activityIds)
        // Nullable counts go through writeValue rather than writeInt, so null stays distinct from
        // 0.
        parcel.writeValue(nbMatchs)
        parcel.writeValue(victories)
        parcel.writeValue(defeats)
        parcel.writeValue(nbPartners)
        parcel.writeValue(nbCenters)
        parcel.writeParcelable(topPartnerVictory, flags)
        parcel.writeParcelable(topPartnerDefeat, flags)
        parcel.writeTypedList(topSurfacesPlayed)
        parcel.writeTypedList(partners)
        parcel.writeTypedList(centers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Statistics> {
        override fun createFromParcel(parcel: Parcel): Statistics {
            return Statistics(parcel)
        }

        override fun newArray(size: Int): Array<Statistics?> {
            return arrayOfNulls(size)
        }
    }

    class StatisticObject() : Parcelable {
        /**
         * Non-null id defaulting to an empty string; the other fields stay null until assigned.
         */
        var id: String = ""
        var name: String? = null
        var pictureUrl: String? = null
        var level: String? = null
        var rank: Int? = null
        var nbMatchs: Int? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(pictureUrl)
            parcel.writeString(level)
            parcel.writeValue(rank)
            parcel.writeValue(nbMatchs)
        }

        constructor(parcel: Parcel) : this() {
            // A null string read from the parcel falls back to the same empty default.
            id = parcel.readString() ?: ""
            name = parcel.readString()
            pictureUrl = parcel.readString()
            level = parcel.readString()
            rank = parcel.readValue(Int::class.java.classLoader) as? Int
            nbMatchs = parcel.readValue(Int::class.java.classLoader) as? Int
        }

        companion object CREATOR : Parcelable.Creator<StatisticObject> {
            override fun createFromParcel(parcel: Parcel): StatisticObject {
                return StatisticObject(parcel)
            }

            override fun newArray(size: Int): Array<StatisticObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
