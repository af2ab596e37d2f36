/*
 * Reservation holds one booking from the network model and turns its raw fields into the display
 * strings and values the Booking interface asks for, such as centre name, address, time range,
 * date, picture and a characteristics line. Those values are worked out again on every read: start
 * and end are parsed from text each time, and the rest fall back to an empty string when center or
 * service is absent. The class also writes itself to a Parcel and reads itself back by hand.
 * writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order, using
 * the same 0/1 presence flags and list-size prefixes, or every field after the first mismatch is
 * read wrongly.
 */
package com.welritec.anybuddy.network.models.booking

import android.os.Parcel
import android.os.Parcelable
import com.welritec.anybuddy.network.models.Booking
import com.welritec.anybuddy.network.models.BookingStatus
import com.welritec.anybuddy.network.models.ShareLink
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * id and activityId are non-null and shareLink has no default, so every caller must supply these
 * three, while the other fields may be left at their null, zero, false or empty-list defaults.
 */
data class Reservation(
    override var id: String,
    var name: String? = null,
    var start: String? = null,
    var end: String? = null,
    override var status: BookingStatus? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var duration: Int = 0,
    var facilityId: String? = null,
    var facilityName: String? = null,
    var facilityTypeName: String? = null,
    var activityName: String? = null,
    override var activityId: String,
    var bookingSystem: String? = null,
    var priceCents: Int = 0,
    var priceCentsTotal: Int = 0,
    var pricePerPersonCents: Int = 0,
    var serviceFee: Int? = null,
    var serviceFeeText: String? = null,
    var currencyCode: String? = null,
    var currencySymbol: String? = null,
    var center: CenterV2? = null,
    var eventId: String? = null,
    var isIndoor: Boolean = false,
    var facilityLight: Boolean = false,
    val facilityHeated: Boolean = false,
    var facilitySurface: String? = null,
    var light: Boolean = false,
    var isCancellable: Boolean = false,
    var freeCancellationHours: Int = 0,
    var cancelledMessage: String? = null,
    var instructions: ArrayList<String> = arrayListOf(),
    var places: ArrayList<Places> = arrayListOf(),
    var vouchers: ArrayList<Voucher> = arrayListOf(),
    var isPricePerPlayer: Boolean = false,
    var cardAmount: Int = 0,
    var walletAmount: Int = 0,
    var clientSecret: String? = null,
    var accessCode: String? = null,
    override var centerId: String? = null,
    var service: ServicesCenter? = null,
    var instructionDetails: InstructionDetails? = null,
    var cancellationCondition: String? = null,
    override val shareLink: ShareLink?
) : Parcelable, Booking {

    // Implement additional methods for formatted outputs
    override val centerName: String get() {
        // Returns an empty string rather than null when no center is attached, so the UI never
        // receives null.
        return center?.name ?: ""
    }

    override val addressFMT: String get() {
        // Gives an empty string when center is null; otherwise the text comes from the center's
        // own address formatting.
        return center?.getFormattedAddress() ?: ""
    }

    override val timeFMT: String get() {
        // Each end is formatted as 24-hour HH:mm in the default locale, so starts ending in T18:30
        // and ends ending in T19:30 give "18:30 - 19:30"; a missing side is put into the template
        // as the literal text null.
        val startTime = startDate?.let { java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(it) }
        val endTime = endDate?.let { java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(it) }
        return "$startTime - $endTime"
    }

    override val dateFMT: String get() {
        // Uses the full month name of the device locale, such as "05 March 2025" in English, and
        // gives an empty string when start is missing.
        return startDate?.let { java.text.SimpleDateFormat("dd MMMM yyyy", java.util.Locale.getDefault()).format(it) } ?: ""
    }

    override val dateTime: Date? get() {
        // The sortable moment of the booking is its start, so this is null whenever start is null.
        return startDate // Return the startDate as a Date
    }

    // Parses the start and end strings into dates
    private val startDate: Date?
        get() {
            // Parsed again on every access, in the default locale and time zone; text such as
            // "…T18:30:00" still parses because parse(String) ignores characters after the
            // minutes, but text that does not begin with this pattern throws ParseException.
            return start?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault()).parse(it) }
        }

    private val endDate: Date?
        get() {
            // Same parsing rules as startDate, applied to end; only timeFMT reads it.
            return end?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault()).parse(it) }
        }

    // Prefers the first service photo, otherwise the center's header photo
    override val picture: String get() {
        // The first photo of the service wins only when the list has at least one entry; otherwise
        // the center's 560x280 header is used, and any null along either path ends as an empty
        // string.
        return when {
            ((service?.photos?.size ?: 0) > 0) -> service?.photos?.get(0)?.large
            else -> center?.headerPhoto?.the560X280
        } ?: ""
    }

    override val characteristics: String get() {
        // Entries are collected in a fixed order: location, optional surface, lighting, then
        // heating only when it is true.
        val list = ArrayList<String>()
        list.add(if (isIndoor) "Indoor" else "Outdoor")
        facilitySurface?.let { list.add(it) }
        // Reads facilityLight, not the separate light field.
        list.add(if (facilityLight) "Light" else "No Light")
        if (facilityHeated) {
            list.add("Heated")
        }
        // For example, indoor, surface "Clay", no light and heated gives "Indoor • Clay • No Light
        // • Heated".
        return list.joinToString(" \u2022 ")
    }

    override val serviceId: String get() {
        // An empty string stands for "no service" so callers can compare without null checks.
        return service?.id ?: ""
    }

    override fun toString(): String {
        // Lists every constructor field in declaration order, including clientSecret and
        // accessCode.
        return "Reservation(id=$id, name=$name, start=$start, end=$end, status=$status, createdAt=$createdAt, updatedAt=$updatedAt, duration=$duration, facilityId=$facilityId, facilityName=$facilityName, facilityTypeName=$facilityTypeName, activityName=$activityName, activityId=$activityId, bookingSystem=$bookingSystem, priceCents=$priceCents, priceCentsTotal=$priceCentsTotal, pricePerPersonCents=$pricePerPersonCents, serviceFee=$serviceFee, serviceFeeText=$serviceFeeText, currencyCode=$currencyCode, currencySymbol=$currencySymbol, center=$center, eventId=$eventId, isIndoor=$isIndoor, facilityLight=$facilityLight, facilityHeated=$facilityHeated, facilitySurface=$facilitySurface, light=$light, isCancellable=$isCancellable, freeCancellationHours=$freeCancellationHours, cancelledMessage=$cancelledMessage, instructions=$instructions, places=$places, vouchers=$vouchers, isPricePerPlayer=$isPricePerPlayer, cardAmount=$cardAmount, walletAmount=$walletAmount, clientSecret=$clientSecret, accessCode=$accessCode, centerId=$centerId, service=$service, instructionDetails=$instructionDetails, cancellationCondition=$cancellationCondition, shareLink=$shareLink)"
    }

    // Naming the companion CREATOR gives Android the static CREATOR field it looks up when it
    // rebuilds a Reservation from a Parcel.
    companion object CREATOR : Parcelable.Creator<Reservation> {
        override fun createFromParcel(parcel: Parcel): Reservation {
            // Arguments are read in the exact order writeToParcel writes them. The !! on id,
            // activityId and instructions holds because the writer always writes a non-null id and
            // activityId and a list for instructions.
            return Reservation(
                id = parcel.readString()!!,
                name = parcel.readString(),
                start = parcel.readString(),
                end = parcel.readString(),
                status = if(parcel.readInt() == 0) null else BookingStatus.CREATOR.createFromParcel(parcel),
                createdAt = parcel.readString(),
                updatedAt = parcel.readString(),
                duration = parcel.readInt(),
                facilityId = parcel.readString(),
                facilityName = parcel.readString(),
                facilityTypeName = parcel.readString(),
                activityName = parcel.readString(),
                activityId = parcel.readString()!!,
                bookingSystem = parcel.readString(),
                priceCents = parcel.readInt(),
                priceCentsTotal = parcel.readInt(),
                pricePerPersonCents = parcel.readInt(),
                serviceFee = if(parcel.readInt() == 0) null else parcel.readInt(),
                serviceFeeText = parcel.readString(),
                currencyCode = parcel.readString(),
                currencySymbol = parcel.readString(),
                center = parcel.readParcelable(Reservation::class.java.classLoader),
                eventId = parcel.readString(),
                isIndoor = parcel.readInt() != 0,
                facilityLight = parcel.readInt() != 0,
                facilityHeated = parcel.readInt() != 0,
                facilitySurface = parcel.readString(),
                light = parcel.readInt() != 0,
                isCancellable = parcel.readInt() != 0,
                freeCancellationHours = parcel.readInt(),
                cancelledMessage = parcel.readString(),
                instructions = parcel.createStringArrayList()!!,
                places = parcel.readInt().let { size ->
                    ArrayList<Places?>(size)
                        .apply { repeat(size) { add(parcel.readParcelable(Reservation::class.java.classLoader)) } } as ArrayList<Places>
                },
                vouchers = parcel.readInt().let { size ->
                    ArrayList<Voucher?>(size)
                        .apply { repeat(size) { add(parcel.readParcelable(Reservation::class.java.classLoader)) } } as ArrayList<Voucher>
                },
                isPricePerPlayer = parcel.readInt() != 0,
                cardAmount = parcel.readInt(),
                walletAmount = parcel.readInt(),
                clientSecret = parcel.readString(),
                accessCode = parcel.readString(),
                centerId = parcel.readString(),
                service = parcel.readParcelable(Reservation::class.java.classLoader),
                instructionDetails = parcel.readParcelable(Reservation::class.java.classLoader),
                cancellationCondition = parcel.readString(),
                shareLink = if(parcel.readInt() == 0) null else parcelableCreator<ShareLink>().createFromParcel(parcel),
            )
        }

        /**
         * Gives an array of nulls for the framework to fill with rebuilt reservations.
         */
        override fun newArray(size: Int): Array<Reservation?> {
            return Array(size) { null }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any field added, removed or reordered here must change in the same place in
        // createFromParcel.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(start)
        parcel.writeString(end)
        // Writes a 1 followed by the status's own data when there is a status, or a lone 0; the
        // reader checks this flag before calling BookingStatus.CREATOR.
        status?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(duration)
        parcel.writeString(facilityId)
        parcel.writeString(facilityName)
        parcel.writeString(facilityTypeName)
        parcel.writeString(activityName)
        parcel.writeString(activityId)
        parcel.writeString(bookingSystem)
        parcel.writeInt(priceCents)
        parcel.writeInt(priceCentsTotal)
        parcel.writeInt(pricePerPersonCents)
        // The flag keeps a null fee apart from a fee of 0: null is written as a single 0, and 0 is
        // written as 1 followed by 0.
        serviceFee?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(serviceFeeText)
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        // writeParcelable accepts null and records the class along with the data; readParcelable
        // uses Reservation's class loader to find that class again.
        parcel.writeParcelable(center, flags)
        parcel.writeString(eventId)
        // Booleans travel as 1 or 0, and the reader turns them back with readInt() != 0.
        parcel.writeInt(if (isIndoor) 1 else 0)
        parcel.writeInt(if (facilityLight) 1 else 0)
        parcel.writeInt(if (facilityHeated) 1 else 0)
        parcel.writeString(facilitySurface)
        parcel.writeInt(if (light) 1 else 0)
        parcel.writeInt(if (isCancellable) 1 else 0)
        parcel.writeInt(freeCancellationHours)
        parcel.writeString(cancelledMessage)
        parcel.writeStringList(instructions)
        // The count goes first so the reader knows how many readParcelable calls to make; for two
        // places it writes 2 and then two parcelables.
        parcel.writeInt(places.size)
        places.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(vouchers.size)
        vouchers.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(if (isPricePerPlayer) 1 else 0)
        parcel.writeInt(cardAmount)
        parcel.writeInt(walletAmount)
        parcel.writeString(clientSecret)
        parcel.writeString(accessCode)
        parcel.writeString(centerId)
        parcel.writeParcelable(service, flags)
        parcel.writeParcelable(instructionDetails, flags)
        parcel.writeString(cancellationCondition)
        // Same presence-flag scheme as status; on reading, the ShareLink creator is obtained
        // through parcelableCreator.
        shareLink?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    // Returns 0 because the data written contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
