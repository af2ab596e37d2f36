package com.welritec.anybuddy.ui.activity.booking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityReservationDetailsBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.Activity
import com.welritec.anybuddy.network.models.Booking
import com.welritec.anybuddy.network.models.BookingStatus
import com.welritec.anybuddy.network.models.BookingType
import com.welritec.anybuddy.network.models.CartResponse
import com.welritec.anybuddy.network.models.Match
import com.welritec.anybuddy.network.models.Player
import com.welritec.anybuddy.network.models.TypeMatch
import com.welritec.anybuddy.network.models.TypeReservation
import com.welritec.anybuddy.network.models.booking.CenterV2
import com.welritec.anybuddy.network.models.booking.Reservation
import com.welritec.anybuddy.network.models.booking.ServicesAvailabilities
import com.welritec.anybuddy.network.models.booking.ServicesCenter
import com.welritec.anybuddy.network.models.booking.Sites
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.EventService
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.DateManager
import com.welritec.anybuddy.tools.Utils
import com.welritec.anybuddy.tools.UtilsKotlin
import com.welritec.anybuddy.ui.activity.Main2Activity
import com.welritec.anybuddy.ui.activity.MapActivity
import com.welritec.anybuddy.ui.activity.WebViewActivity
import com.welritec.anybuddy.ui.activity.ui.myAccount.ProfileFragment
import com.bumptech.glide.Glide
import com.github.siyamed.shapeimageview.mask.PorterImageView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.onesignal.OneSignal
import com.onesignal.notifications.IPermissionObserver
import im.crisp.client.ChatActivity
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReservationDetailsActivity : AppCompatActivity(), SendScoreListener, IPermissionObserver {
    private var clearTop: Boolean = false
    @Inject
    lateinit var userManager: UserManager
    @Inject
    lateinit var bookingService: BookingService
    @Inject
    lateinit var usersService: UsersService
    @Inject
    lateinit var logger: EventLogger
    @Inject
    lateinit var eventService: EventService
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    companion object {
        private val TAG = ReservationDetailsActivity::class.java.canonicalName
        /**
         * The extra keys "bookingType" and "clearTop" must match the ones read back in onCreate
         * and loadBookingFromIntent. Without a booking type the screen starts but loads nothing.
         */
        fun start(
            context: Context,
            bookingType: BookingType? = null,
            clearTop: Boolean = false
        ) {
            val intent = Intent(context, ReservationDetailsActivity::class.java).apply {
                putExtra("bookingType", bookingType)
                putExtra("clearTop", clearTop)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityReservationDetailsBinding
    private var bookingType: BookingType? = null
    private var activity: Activity? = null
    private var serviceCenter: ServicesCenter? = null
    private var availabilities: ServicesAvailabilities? = null
    private var center: CenterV2? = null
    private var picture: String = ""
    private var player: Player? = null
    private var booking: Booking? = null
    private var reservation: Reservation? = null
    private var match: Match? = null
    private var site: Sites? = null
    private var googleMap: GoogleMap? = null
    private var playerImageViews: Array<PorterImageView>? = null
    private var playerNameViews: Array<TextView>? = null
    private var borderImageViews: Array<PorterImageView>? = null
    private var teamAPlayers: ArrayList<Player>? = null
    private var teamBPlayers: ArrayList<Player>? = null

    /**
     * Any local "refresh" broadcast reloads the booking from the launch intent, so the screen
     * picks up changes made elsewhere while it is open.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            this@ReservationDetailsActivity.loadBookingFromIntent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.getAppComponent().inject(this)
        // The open flag is set here and cleared in both onDestroy and onBackPressed, so it stays
        // false whichever way the screen goes away.
        MyApp.setReservationDetailsOpen(true)

        binding = ActivityReservationDetailsBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // This runs before the views are bound. The dialog is posted to the main looper, so it
        // appears only after onCreate returns.
        maybeShowRatePopup()

        // Defaults to false when the extra is missing, which gives plain back navigation.
        clearTop = intent?.extras?.getBoolean("clearTop") ?: false

        // Slot order is team A slot 1, team A slot 2, team B slot 1, team B slot 2.
        // populatePlayers, moveParticipant and onPlayerImageClickListener all rely on positions 0
        // to 3 in this order.
        playerImageViews = arrayOf<PorterImageView>(
            binding.player1Iv,
            binding.player2Iv,
            binding.player3Iv,
            binding.player4Iv
        )

        borderImageViews = arrayOf<PorterImageView>(
            binding.borderIv1,
            binding.borderIv2,
            binding.borderIv3,
            binding.borderIv4
        )

        playerNameViews = arrayOf(
            binding.player1Tv,
            binding.player2Tv,
            binding.player3Tv,
            binding.player4Tv
        )

        // requestPermission is a suspend call, so it runs in a coroutine. The banner button
        // repeats the request with true instead of false.
        CoroutineScope(Dispatchers.IO).launch {
            OneSignal.Notifications.requestPermission(false)
        }

        binding.authorizeTv.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                OneSignal.Notifications.requestPermission(true)
            }
        }

        binding.notRightNowTv.setOnClickListener {
            binding.notificationsCv.visibility = View.GONE
        }

        // The banner starts visible and is hidden only when notifications are already on.
        // onNotificationPermissionChange hides it if permission is granted later.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled())
            binding.notificationsCv.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        MyApp.setReservationDetailsOpen(false)
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered on every resume and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            refreshReceiver,
            IntentFilter("refresh")
        )

        // The observer is added on resume and removed on stop, so permission changes are only
        // handled while the screen is in the foreground.
        OneSignal.Notifications.addPermissionObserver(this)
        // The booking is refetched on every resume, so returning from payment, chat or the profile
        // shows fresh server data.
        loadBookingFromIntent()
    }

    override fun onStop() {
        super.onStop()
        OneSignal.Notifications.removePermissionObserver(this)
    }

    override fun onNotificationPermissionChange(permission: Boolean) {
        if(permission)
            binding.notificationsCv.visibility = View.GONE
    }

    /**
     * Loading is a chain of requests. For a match: match, then center, then reservation. For a
     * reservation: reservation, then center. The progress layout stays up until refreshDetails or
     * showError hides it.
     */
    private fun loadBookingFromIntent() {
        setProgressVisible(true)

        // The type is re-read from the intent on each load. Any other type, or none, leaves the
        // progress layout showing.
        bookingType = intent?.extras?.getParcelable<BookingType>("bookingType")

        when (bookingType) {
            is TypeMatch -> {
                fetchMatch()
            }
            is TypeReservation -> {
                fetchReservation(true)
            }
        }
    }

    /**
     * The match request also forwards the share token and referral code, so users who are not yet
     * players can open a shared match.
     */
    private fun fetchMatch() {
        WrapperAPI().performRequest(
            bookingService.getMatch(
                bookingType?.id,
                bookingType?.shareToken,
                bookingType?.referralUserCode
            )
        ) { result, error ->
            if (error != null) {
                // A failed match load closes the screen, because nothing can be shown without the
                // match.
                showError(error)
                logger.logAppError("ReservationDetailsActivity->getMatch", error)
                onBackPressed()
            } else {
                (result as? Match)?.let {
                    match = it

                    if (bookingType is TypeMatch)
                        booking = it

                    // player must be set before fetchReservation, which takes the reservation id
                    // from player.reservationId. It stays null when the current user is not in the
                    // match.
                    player = findCurrentPlayer()

                    // loadCenter and fetchReservation both end in refreshDetails, so the screen is
                    // rebuilt as each response arrives, in whichever order they return.
                    loadCenter()

                    fetchReservation()
                } ?: run {
                    if (bookingType is TypeMatch)
                        onBackPressed()
                    showError(getString(R.string.AnErrorOccured))
                    logger.logAppError("ReservationDetailsActivity->getMatch", "(result as? Reservation -> null")
                }

            }
        }
    }

    /**
     * The id comes from the booking type for a reservation and from the current player for a
     * match. When it is empty, no request is made and refreshDetails is not called from here.
     */
    private fun fetchReservation(fetchCenter: Boolean = false) {
        var reservationId = ""
        if (bookingType is TypeReservation) {
            reservationId = bookingType?.id ?: ""
        }
        else
            reservationId = player?.reservationId ?: ""

        if(reservationId.isNotEmpty())
        // A non-null player's reservationId takes precedence over the id worked out above.
        WrapperAPI().performRequest(
            bookingService.getReservation(
                player?.reservationId ?: reservationId
        )
        ) { result, error ->
            if (error != null) {
                showError(error)
                logger.logAppError("ReservationDetailsActivity->getReservation", error)
            } else {
                (result as? Reservation)?.let {
                    reservation = it

                    if (bookingType is TypeReservation)
                        booking = it

                    // On the reservation path the center id is only known once the reservation has
                    // been assigned to booking. On the match path loadCenter has already been
                    // started.
                    if (fetchCenter)
                        loadCenter()
                    else
                        refreshDetails()
                }

            }
        }
    }

    private fun findCurrentPlayer(): Player? {
        return match?.players?.firstOrNull {
            (it.id == userManager.user.id)
        }
    }

    /**
     * This reads booking?.centerId, so booking must be assigned before the call. A null id is sent
     * as an empty string.
     */
    private fun loadCenter() {
        WrapperAPI().performRequest(
            bookingService.getCenterDetails(
                booking?.centerId ?: ""
            )

        ) { result, error ->
            if (error != null) {
                showError(error)
                logger.logAppError("ReservationDetailsActivity->getCenterDetails", error)
                onBackPressed()
            } else {
                (result as? CenterV2)?.let {
                    center = it
                    refreshDetails()
                } ?: run {
                    showError(getString(R.string.AnErrorOccured))
                    logger.logAppError("ReservationDetailsActivity->getCenterDetails", "(result as? Center -> null")
                }

            }
        }
    }

    /**
     * This is re-run after every load and every match update, so it rebinds all views and
     * listeners from the current fields.
     */
    private fun refreshDetails() {
        // The order matters: availabilities look up serviceCenter, so findServiceCenter must run
        // first.
        activity = findActivity()
        serviceCenter = findServiceCenter()
        availabilities = findServiceAvailabilities()
        picture = booking?.picture ?: ""

        binding.reservationDetailsBackBtn.setOnClickListener {
            onBackPressed()
        }

        binding.reservationDetailsShareBtn.setOnClickListener{
            shareLink()
        }

        binding.reservationDetailsShareBtn.visibility = if(match?.shareLink != null) View.VISIBLE else View.GONE

        // booking is re-pointed here because match or reservation may have been replaced by an
        // update since it was first set.
        if (bookingType is TypeMatch)
            booking = match
        else if (bookingType is TypeReservation)
            booking = reservation

        if (!isFinishing)
            Glide
                .with(applicationContext)
                .load(center?.headerPhoto?.the560X280)
                .into(binding.reservationCenterIv)

        // bindBookingHeader calls getCharacteristicsText, which sets site. It has to run before
        // bindMap further down so the map can use the site's location.
        bindBookingHeader()

        bindContent()

        // Cancel or leave is offered only to a participant or for a reservation, with no pending
        // next action, on a booking that is not already cancelled.
        binding.reservationCancelTv.visibility =
            if ((player != null || bookingType is TypeReservation) && match?.nextAction == null
                && booking?.status != BookingStatus.cancelled
            ) View.VISIBLE
            else View.GONE

        binding.reservationCancelTv.setOnClickListener {
            showCancelDialog()
        }

        if (!reservation?.instructionDetails?.centerInformation.isNullOrBlank()) {
            binding.reservationAdditionalInformationCv.visibility = View.VISIBLE
            binding.reservationAdditionalInformationTv.text = reservation?.instructionDetails?.centerInformation ?: ""

            binding.reservationMoreInformationLl.setOnClickListener {
                val bottomSheet =
                    MoreInstructionsBottomSheetFragment.newInstance(center, reservation?.instructionDetails)
                bottomSheet.show(
                    supportFragmentManager,
                    MoreInstructionsBottomSheetFragment::class.java.canonicalName
                )
            }
        }

        if (!reservation?.instructionDetails?.accessCode.isNullOrBlank()) {
            binding.accessCodeCv.visibility = View.VISIBLE
            binding.reservationAccessCodeTv.text = reservation?.instructionDetails?.accessCode ?: ""
            binding.accessCodeMessageTv.text = reservation?.instructionDetails?.accessCodeInformation ?: ""
        }

        // The action card appears only when nextAction is non-empty. "JOIN" joins directly; any
        // other value goes through a cart for paying a share.
        binding.nextActionMainCv.visibility = if (match?.nextAction.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.nextActionCv.setCardBackgroundColor(
            if (match?.nextAction == "JOIN") ContextCompat.getColor(this, R.color.purple)
            else ContextCompat.getColor(this, R.color.yellow)
        )
        binding.joinTv.text = getString(
            if (match?.nextAction == "JOIN") R.string.Join
            else R.string.PayMyShare
        )
        binding.nextActionLoaderCv.setCardBackgroundColor(
            if (match?.nextAction == "JOIN") ContextCompat.getColor(this, R.color.purple)
            else ContextCompat.getColor(this, R.color.yellow)
        )
        // Passing true swaps the card for its loading twin until the request finishes.
        binding.nextActionCv.setOnClickListener {
            setNextActionLoading(true)
            if (match?.nextAction == "JOIN") joinMatch()
            else createCartFromMatch()
        }

        binding.priceDetailsCv.visibility = if (reservation == null) View.GONE else View.VISIBLE

        // The map needs the center, and participants, vouchers, fees and total need both the
        // center and the reservation.
        center?.let { center ->
            bindMap(center)
            binding.mapViewItineraryLl.setOnClickListener {
                openMap(center)
            }
            reservation?.let {
                bindParticipants(it)
                bindVouchers(it)
                bindServiceFee()

                val price = it.priceCentsTotal
                // Falls back to "EUR" when the reservation's center has no currency.
                val cur = it.center?.currency ?: "EUR"
                binding.resDetailsTotalPriceTv.text = Utils.formatPrice(price, cur) ?: ""
            }
        }

        binding.reservationCancellationConditionCv.setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra(
                    "url",
                    FirebaseRemoteConfig.getInstance().getString("cancellation_condition_link")
                )
            })
        }

        binding.cancellationConditionTv.visibility =
            if (availabilities?.cancellationCondition.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.cancellationConditionTv.text = availabilities?.cancellationCondition ?: ""

        binding.reservationCancelTv.text = when (bookingType) {
            is TypeMatch -> {
                if (player?.isAdmin == true) getString(R.string.CancelMatch)
                else getString(R.string.LeaveTheMatch)
            }
            else -> getString(R.string.CancelReservation)
        }

        binding.reservationContactTeamBtn.setOnClickListener {
            startActivity(Intent(this, ChatActivity::class.java))
        }

        // The loading states are reset last, once every view has been rebound.
        setProgressVisible(false)
        setNextActionLoading(false)
    }

    /**
     * The cart is keyed by the share token, sent as "matchId". SummaryActivity opens only when a
     * cart came back and the center is loaded.
     */
    private fun createCartFromMatch() {
        val items = JsonObject()
        items.addProperty("type", "JOIN_MATCH")
        items.addProperty("matchId", bookingType?.shareToken)

        WrapperAPI().performRequest(bookingService.createCartFromMatch(items)) { result, error ->
            if (error != null) {
                showError(error)
                logger.logAppError("ReservationDetailsActivity->createCartFromMatch", error)
                setNextActionLoading(false)
            } else {
                (result as? CartResponse)?.let { cart ->
                    center?.let { center ->
                        SummaryActivity.start(
                            this@ReservationDetailsActivity,
                            center,
                            picture,
                            serviceCenter?.id ?: "",
                            match?.centerService?.serviceName ?: "",
                            availabilities,
                            0,
                            findActivity(),
                            null,
                            match?.centerService?.addressFMT ?: "",
                            getCharacteristicsText(),
                            cart
                        )
                        setNextActionLoading(false)
                    }
                } ?: run {
                    showError(getString(R.string.AnErrorOccured))
                    logger.logAppError("ReservationDetailsActivity->createCartFromMatch", "(result as? Reservation -> null")
                    setNextActionLoading(false)
                }
            }
        }
    }

    /**
     * The fee row is shown when a fee is present and is never hidden here. The info button reads
     * the reservation at click time.
     */
    private fun bindServiceFee() {
        if (reservation?.serviceFee != null) {
            binding.serviceFeeSummaryLl.visibility = View.VISIBLE
            val amount = (reservation?.serviceFee ?: 0)

            val currency = reservation?.center?.currency
            binding.serviceFeeSummaryPriceTv.text = Utils.formatPrice(amount, currency ?: "EUR")
            binding.serviceFeeSummaryInfoLl.setOnClickListener { view ->
                ServiceFeePopUp().show(view, reservation?.serviceFeeText ?: "")
            }
        }
    }

    private fun bindParticipants(reservation: Reservation) {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.participantsRv.layoutManager = layoutManager
        val adapter = ParticipantRecyclerViewAdapter(this, reservation, reservation.isPricePerPlayer)
        binding.participantsRv.adapter = adapter
    }

    private fun bindVouchers(reservation: Reservation) {
        if (!reservation.vouchers.isNullOrEmpty()) {
            binding.promoCodeTitleTv.visibility = View.VISIBLE
            binding.promoRv.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.promoRv.layoutManager = layoutManager
            val adapter = PromoRecyclerViewAdapter(reservation.vouchers, this, isBookedInCenter())
            binding.promoRv.adapter = adapter
        } else {
            binding.promoCodeTitleTv.visibility = View.GONE
            binding.promoRv.visibility = View.GONE
        }
    }

    /**
     * Memberships are keyed by center id, so this is true when the user holds a membership at the
     * booking's center.
     */
    private fun isBookedInCenter(): Boolean {
        return userManager.clubMembers.containsKey(booking?.centerId ?: "")
    }

    /**
     * The result starts from the center's first activity and is replaced by the activity whose id
     * matches the booking; if several match, the last one wins. The fixed tennis activity is used
     * when the center or its activity list is null.
     */
    private fun findActivity(): Activity {
        var activity : Activity? =  center?.activities?.firstOrNull()

        if(activity == null)
            activity = Activity("tennis", "Tennis", null, null, null)

        center?.activities?.forEach {
            if (it.id == booking?.activityId)
                activity = it
        }

        return activity!!
    }

    /**
     * This takes the first time slot that lists the booking's service and returns that slot's
     * entry for it, or null when no slot has it.
     */
    private fun findServiceAvailabilities(): ServicesAvailabilities? {
        val ts = center?.timeSlots?.firstOrNull { ts ->
            ts.services?.any { it.id == serviceCenter?.id } == true
        }

        return ts?.services?.firstOrNull {
            it.id == serviceCenter?.id
        }
    }

    private fun findServiceCenter(): ServicesCenter? {
        center ?: return null
        return center!!.services?.firstOrNull {
            it.id == booking?.serviceId
        }
    }

    /**
     * Besides returning the joined names, for example "Indoor | Lit" for two characteristics, this
     * also sets site to the site of the matching resource. It returns "" when no resource matches.
     */
    private fun getCharacteristicsText(): String {
        center?.resources?.forEach {
            if (it.id == serviceCenter?.resourceId) {
                val characteristics = arrayListOf<String>().apply {
                    it.characteristics?.forEach { characteristics ->
                        add(characteristics.name ?: "")
                    }
                }

                center?.sites?.forEach { site ->
                    if (it.siteId != null && it.siteId == site.id)
                        this.site = site
                }

                return characteristics.joinToString(" | ")
            }
        }
        return ""
    }

    private fun bindBookingHeader() {
        if (!isFinishing && !isDestroyed) {
            Glide
                .with(this)
                .load(activity?.image)
                .into(binding.reservationActivityIv)
        }

        binding.reservationDateTv.text = "${booking?.dateFMT} ${booking?.timeFMT}"
        binding.reservationAddressTv.text = "${center?.name ?: ""} | ${booking?.addressFMT ?: ""}"
        binding.reservationServiceNameTv.text = serviceCenter?.name ?: ""
        binding.reservationCharacteristicsTv.text = getCharacteristicsText()
        // This calls getCharacteristicsText a second time just to decide visibility; the result is
        // the same as the line above.
        binding.reservationCharacteristicsTv.visibility =
            if (getCharacteristicsText().isBlank()) View.GONE else View.VISIBLE

        // A booking without a status is shown as waiting for validation in yellow.
        binding.reservationStateTv.text = getString(booking?.status?.text ?: R.string.waiting_for_validation)
        binding.reservationStateTv.setTextColor(ContextCompat.getColor(this, booking?.status?.textColor ?: R.color.yellow))
        binding.reservationStateTv.background =
            ContextCompat.getDrawable(this, booking?.status?.backgroundColor ?: R.drawable.yellow_light_radius)
    }

    /**
     * A result exists once winner has any id. The winning team is team A if it contains the first
     * winner id, otherwise team B.
     */
    private fun bindMatchResult() {
        val hasWinner = match?.winner?.isNotEmpty() == true

        if (!hasWinner) return

        val winningTeam = if (match?.teamA?.contains(match?.winner?.get(0)) == true) match?.teamA else match?.teamB
        binding.teamATrophyIv.visibility = if (winningTeam == match?.teamA) View.VISIBLE else View.GONE
        binding.teamBTrophyIv.visibility = if (winningTeam == match?.teamB) View.VISIBLE else View.GONE

        // won is false when the current user is not a player, because a null id is never found in
        // a team.
        val won = winningTeam?.contains(player?.id) == true

        binding.wonOrLostTv.text = getString(if(won) R.string.Won else R.string.Lost)

        if ((match?.score?.length ?: 0) > 0) {
            binding.scoreTv.visibility = View.VISIBLE

            binding.scoreTv.text = "Score: " +  (match?.score ?: "")
        }
        else
            binding.scoreTv.visibility = View.GONE


        binding.resultAnimation.setAnimation(if (winningTeam?.contains(player?.id) == true) "win.json" else "lose.json")
        binding.resultAnimation.playAnimation()

        binding.shareTheScoreCl.visibility = View.VISIBLE
        binding.shareTheScoreCl.setOnClickListener {
            shareMatch()
        }

        // A null match time counts as now, so editing is allowed once the start time has passed,
        // or at once if the time is unknown.
        binding.giveMatchResultLl.visibility = if (match?.nextAction == null && player != null
            && (match?.dateTime ?: Date()) <= Date()
            ) View.VISIBLE else View.GONE
    }

    private fun shareMatch() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, match?.score ?: "")
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    private fun bindMap(center: CenterV2) {
        // The site set by getCharacteristicsText takes precedence over the center's own location.
        val location = site?.location ?: center.location
        if (isDestroyed || isFinishing)
            return

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_view_fragment) as SupportMapFragment
        mapFragment.getMapAsync { map ->
            map.uiSettings.isZoomControlsEnabled = false
            map.uiSettings.isMyLocationButtonEnabled = false
            map.uiSettings.isMapToolbarEnabled = false

            val latLng = LatLng(location!!.lat, location.lon)
            val markerOptions = MarkerOptions().position(latLng)
            val bitmapMarker =
                UtilsKotlin.loadScaledBitmap(R.drawable.ic_marker, 100, 100, this)
            val markerIcon = if (bitmapMarker != null) {
                BitmapDescriptorFactory.fromBitmap(bitmapMarker)
            } else null
            map.addMarker(markerOptions.icon(markerIcon).title(center.name))

            map.setOnInfoWindowClickListener {
                openMap(center)
            }

            // Zoom level 11 is a fixed city-scale view around the marker.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 11f)
            map.moveCamera(cameraUpdate)

            googleMap = map
        }
    }

    /**
     * The first slot button of a team is shown to a participant who is not in that team, while no
     * action is pending. The second slot is also offered only in four-player matches, and only
     * when that team already has someone.
     */
    private fun bindPlayerActions() {
        binding.changeCv1.visibility =
            if (match?.teamA?.contains(player?.id ?: "") == true ||
                match?.nextAction != null || player == null
            ) View.GONE
            else View.VISIBLE

        binding.changeCv2.visibility =
            if (match?.nextAction == null &&
                match?.teamA?.contains(player?.id ?: "") != true &&
                match?.nbPlayers == 4 && (match?.teamA?.size ?: 0) != 0 &&
                player != null) View.VISIBLE
            else View.GONE


        binding.changeCv3.visibility =
            if (match?.teamB?.contains(player?.id ?: "") == true ||
                match?.nextAction != null || player == null
            ) View.GONE
            else View.VISIBLE


        binding.changeCv4.visibility =
            if (match?.nextAction == null &&
                match?.teamB?.contains(player?.id ?: "") != true &&
                match?.nbPlayers == 4 && (match?.teamB?.size ?: 0) != 0 &&
                player != null) View.VISIBLE
            else View.GONE

    }

    private fun bindContent() {
        val match = this.match
        if (match == null) {
            binding.matchAndPlayersCv.visibility = View.GONE
            setOverlayVisible(false)
            return
        }

        binding.matchAndPlayersCv.visibility = View.VISIBLE

        resetPlayerViews()

        binding.whiteRl.visibility = View.GONE

        // True for four-player matches, which highlights the doubles label and shows each team's
        // second-player row.
        updateTeamToggle(match.nbPlayers == 4)

        binding.singlesMatchTypeTv.setOnClickListener { onTeamSelected(false) }
        binding.doublesMatchTypeTv.setOnClickListener { onTeamSelected(true) }

        binding.invitePlayerTv.visibility =
            if (match.players?.size == match.nbPlayers || match.nextAction != null || player == null) View.GONE
            else View.VISIBLE

        // The ended banner shows once the reservation's end time has passed, and stays hidden
        // without an end time.
        reservation?.end?.let { dateString ->
            val currentDate = Date()
            val date = DateManager.getIsoLocalDateTimeFormat().parse(dateString) ?: Date()
            val didEnd = currentDate >= date
            binding.matchDoneTv.visibility = if (didEnd) View.VISIBLE else View.GONE
        }  ?: run {
            binding.matchDoneTv.visibility = View.GONE
        }

        binding.reservationDetailsCancelTv.setOnClickListener { setRemovePlayerPopupVisible(false) }
        binding.invitePlayerTv.setOnClickListener { shareLink() }

        bindPlayerActions()
        populatePlayers()

        binding.changeCv1.setOnClickListener { moveParticipant(0) }
        binding.changeCv2.setOnClickListener { moveParticipant(1) }
        binding.changeCv3.setOnClickListener { moveParticipant(2) }
        binding.changeCv4.setOnClickListener { moveParticipant(3) }

        val date = match.dateTime
        binding.giveMatchResultLl.visibility =  if (
            match.nextAction == null
            && player != null
            && (date ?: Date()) <= Date()) View.VISIBLE else View.GONE

        // childPosition is 1 when the current player is among the winners, 2 when a result exists
        // without them, and null before any result. It pre-selects the outcome in the score sheet.
        val isResultGathered = match.winner?.isNotEmpty() == true
        val childPosition = if (isResultGathered) {
            if (match.winner!!.contains(player?.id)) 1 else 2
        } else null
        val score = if(isResultGathered) match.score else null

        binding.giveMatchResultLl.setOnClickListener {
            val dialogFragment = ScoreBottomSheetFragment.newInstance(
                if (match.teamA?.contains(player?.id ?: "") == true) "A" else "B",
                childPosition,
                score
            )
            dialogFragment.show(supportFragmentManager, ScoreBottomSheetFragment::class.java.canonicalName)
        }

        bindMatchResult()

        setOverlayVisible(false)

    }

    private fun updateTeamToggle(isDoubles: Boolean) {
        binding.doublesMatchTypeTv.background = if (isDoubles) ContextCompat.getDrawable(this, R.drawable.rounded_corner_yellow) else ContextCompat.getDrawable(this, R.drawable.rounded_corner_grey)
        binding.doublesMatchTypeTv.setTextColor(if (isDoubles) ContextCompat.getColor(this, R.color.yellow) else ContextCompat.getColor(this, R.color.greyMid))
        binding.singlesMatchTypeTv.background = if (!isDoubles) ContextCompat.getDrawable(this, R.drawable.rounded_corner_yellow) else ContextCompat.getDrawable(this, R.drawable.rounded_corner_grey)
        binding.singlesMatchTypeTv.setTextColor(if (!isDoubles) ContextCompat.getColor(this, R.color.yellow) else ContextCompat.getColor(this, R.color.greyMid))

        binding.addPlayer2Ll.visibility = if (isDoubles) View.VISIBLE else View.GONE
        binding.addPlayer4Ll.visibility = if (isDoubles) View.VISIBLE else View.GONE
    }

    /**
     * The casts keep the match's own list objects, so the swap edits the current match's teams
     * before the server replies. refreshDetails then redraws from the returned match.
     */
    private fun moveParticipant(position: Int) {
        val playerId = player?.id

        val teamA = (match?.teamA ?: arrayListOf()) as MutableList<String>
        val teamB = (match?.teamB ?: arrayListOf()) as MutableList<String>

        when (position) {
            0, 1 -> swapPlayer(teamA, teamB, if (position == 0) 0 else 1, playerId)  // Slot 0 or 1 from Team A
            else -> swapPlayer(teamB, teamA, if (position == 2) 0 else 1, playerId)  // Slot 2 or 3 from Team B
        }

        updateMatch(teamA, teamB)
    }

    /**
     * This removes the occupant at index from team1, appends the player to the end of team1, takes
     * the player out of team2, and puts the removed occupant into team2. For example, team1 [a,
     * b], team2 [c], index 0, player c gives team1 [b, c] and team2 [a]. When index is past the
     * end, nothing is removed and only the player moves.
     */
    private fun swapPlayer(
        team1: MutableList<String>,
        team2: MutableList<String>,
        index: Int,
        playerId: String?
    ) {
        val replacedId = if (team1.size > index) team1.removeAt(index) else null

        if (playerId != null)
            team1.add(playerId)
        team2.indexOf(playerId).takeIf { it != -1 }?.let { team2.removeAt(it) }
        if (replacedId != null)
            team2.add(replacedId)
    }

    private fun setOverlayVisible(isVisible: Boolean) {
        binding.matchAndPlayerProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Content is dimmed to 60% while a match update is in flight.
        binding.matchAndPlayerMainLl.alpha = if (isVisible) 0.6f else 1f
    }

    private fun populatePlayers() {

        val teamAIds = match?.teamA ?: arrayListOf()
        teamAPlayers = filterPlayers(teamAIds)

        val teamBIds = match?.teamB ?: arrayListOf()
        teamBPlayers = filterPlayers(teamBIds)

        // All names are hidden first, so slots with no player keep the add-player image and show
        // no name.
        playerNameViews?.forEach { it.visibility = View.GONE }

        listOf(teamAPlayers, teamBPlayers).forEach { players ->
            players?.indices?.forEach { index ->

                val player = players.get(index)
                // Team B players start at position 2, after team A's two slots.
                val offset = if (players == teamBPlayers) 2 else 0
                val position = index + offset

                // Positions are bounded by the view arrays, which hold four entries.
                if (position < (borderImageViews?.size ?: 0) && position < (playerNameViews?.size ?: 0)) {

                    playerImageViews?.get(position)?.let { playerImageView ->
                        if (!this.isFinishing) {
                            Glide.with(this)
                                .load(player?.pictureUrl)
                                .placeholder(R.drawable.purple_buddy_score)
                                .into(playerImageView)

                        }

                        playerImageView.setOnClickListener {
                            onPlayerImageClickListener(playerImageView, this)
                        }
                    }

                    playerNameViews?.get(position)?.text = player?.firstName
                    playerNameViews?.get(position)?.visibility = View.VISIBLE
                }
            }
        }


    }

    private fun resetPlayerViews() {
        playerImageViews?.forEach {
            it.setImageResource(R.drawable.add_player)
        }
        playerNameViews?.forEach {
            it.text = getString(R.string.Participate)
        }
        borderImageViews?.forEach {
            it.setImageResource(R.color.grey)
        }
    }

    private fun setRemovePlayerPopupVisible(isVisible: Boolean) {
        binding.removePlayerPopupCl.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Each image maps to the team and index it shows, matching the offsets in populatePlayers.
     */
    private fun onPlayerImageClickListener(imageView: PorterImageView, activity: ReservationDetailsActivity) {
        when (imageView) {
            binding.player1Iv -> activity.openProfile(teamAPlayers ?: arrayListOf(), 0)
            binding.player2Iv -> activity.openProfile(teamAPlayers ?: arrayListOf(), 1)
            binding.player3Iv -> activity.openProfile(teamBPlayers ?: arrayListOf(), 0)
            binding.player4Iv -> activity.openProfile(teamBPlayers ?: arrayListOf(), 1)
        }
    }

    /**
     * This does nothing for an empty slot or for the current user's own picture. Otherwise the
     * profile is pushed onto the back stack, so back returns to this screen.
     */
    private fun openProfile(players: ArrayList<Player>, index: Int) {
        val playerId = if (players.size > index) players[index].id ?: "" else ""

        if (playerId.isNotEmpty() && playerId != player?.id) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)

                val bundle = Bundle()
                bundle.putString("userId", playerId)
                val fragment = ProfileFragment()
                fragment.arguments = bundle
                replace(R.id.profile_fl, fragment)
                addToBackStack(null)
            }
        }
    }

    private fun openMap(center: CenterV2) {
        val intent = Intent(this, MapActivity::class.java)
        intent.putExtra("location", center.location as Parcelable)
        startActivity(intent)
    }

    /**
     * The result follows the order of match.players, not the order of the id list.
     */
    private fun filterPlayers(playerIds: List<String>): ArrayList<Player> {
        val filteredPlayers = ArrayList<Player>()

        match?.players?.forEach() {
            if (playerIds.contains(it.id)) {
                filteredPlayers.add(it)
            }
        }

        return filteredPlayers
    }

    // Update the match with winner, score, and team players
    private fun updateMatch(
        teamA: List<String>? = null,
        teamB: List<String>? = null,
        winningPick: String? = null,
        score: String? = null
    ) {
        setOverlayVisible(true)

        val data = JsonObject()
        winningPick?.let {
            data.addProperty("teamWin", it)
        }
        score?.let {
            data.addProperty("score", it)
        }

        if (teamA != null || teamB != null) {
            val participants = JsonObject()
            if (teamA != null) {
                participants.add("teamA", Gson().toJsonTree(teamA))
            }
            if (teamB != null) {
                participants.add("teamB", Gson().toJsonTree(teamB))

            }
            data.add("participants", participants)
        }

        WrapperAPI().performRequest(bookingService.updateMatch(match?.id, data)) { result: Any?, error: String? ->
            if (error != null) {
                showError(error)
                logger.logAppError("ReservationDetailsActivity->updateMatch", error)
                setOverlayVisible(false)
            } else {
                (result as? Match)?.let {
                    match = it
                    refreshDetails()
                } ?: run {
                    showError(getString(R.string.AnErrorOccured))
                    logger.logAppError("ReservationDetailsActivity->updateMatch", "(result as? Match -> null")
                    setOverlayVisible(false)
                }
            }
        }
    }

    private fun onTeamSelected(isDoubles: Boolean) {
    }

    /**
     * The popup is offered on every creation until "rate now" or "no thanks" stores false under
     * this key. "Later" leaves it set.
     */
    private fun maybeShowRatePopup() {
        val show = mSharedPreferences.getBoolean("showRateAppPopup", true)
        if (show) {
            Handler(Looper.getMainLooper()).postDelayed({
                showRateAppDialog(
                    this,
                    "showRateAppPopup"
                )
            }, 0L)
        }
    }

    private fun showRateAppDialog(activity: ReservationDetailsActivity, key: String) {
        if (activity.isFinishing)
            return

        AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setTitle(activity.getString(R.string.nav_rate_app))
            .setMessage(activity.getString(R.string.rate_app_expl))
            .setCancelable(true)
            .setPositiveButton(
                R.string.rate_now
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                activity.mSharedPreferences.edit()
                    .putBoolean(key, false)
                    .apply()

                val intent = Intent(Intent.ACTION_VIEW)
                // The market scheme opens the store listing for this package.
                intent.data = Uri.parse("market://details?id=com.welritec.anybuddy")

                activity.startActivity(intent)
            }
            .setNegativeButton(R.string.later) { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
            .setNeutralButton(R.string.no_thanks) { dialog: DialogInterface, _ ->
                dialog.dismiss()
                activity.mSharedPreferences.edit()
                    .putBoolean(key, false)
                    .apply()
            }
            .create()
            .show()
    }

    override fun onSendScore(teamWin: String, score: String) {
        updateMatch(
            null,
            null,
            teamWin,
            score)
    }

    /**
     * With a share link on the booking, the text is built from the match's message and link.
     * Otherwise a link is requested for the reservation's event, and the response must carry a
     * "link" field.
     */
    private fun shareLink() {
        if (booking?.shareLink != null) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "${match?.shareLink?.message} ${match?.shareLink?.link}")
            }

            val shareIntent = Intent.createChooser(sendIntent, match?.shareLink?.message)
            logger.logShareLink(reservation?.id ?: "")
            startActivity(shareIntent)

        }
        else {
            WrapperAPI().performRequest(eventService.getShareLink(
                reservation?.eventId
            )) { result, error ->
                if (error != null) {
                    showError(error)
                    logger.logAppError("ReservationDetailsActivity->invitePlayer", error)
                } else {
                    (result as? JsonObject)?.let {
                        val link: String = it["link"].asString

                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, link)
                        }

                        val shareIntent = Intent.createChooser(sendIntent, it["message"]?.asString)
                        logger.logShareLink(reservation?.id ?: "")
                        startActivity(shareIntent)
                    } ?: run {
                        showError(getString(R.string.AnErrorOccured))
                        logger.logAppError("ReservationDetailsActivity->invitePlayer", "(result as? JsonObject -> null")
                    }
                }

            }
        }
    }

    /**
     * The dialog is shown only to a participant or for a reservation. Admins of a match cancel it, other players leave,
     * and reservations are cancelled.
     */
    private fun showCancelDialog() {
        val message =
            when (bookingType) {
                is TypeMatch -> {
                    if(player?.isAdmin == true) getString(R.string.CancelValidationMessage)
                    else getString(R.string.DoYouWantToLeave)
                }
                else -> getString(R.string.cancel_reservation_question)
            }

        if (player != null || bookingType is TypeReservation) {
            val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    if(bookingType is TypeMatch) this@ReservationDetailsActivity.leaveMatch()
                    else this@ReservationDetailsActivity.cancelReservation()
                }
                .setNegativeButton(R.string.no) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()

                }
                .create()

            dialog.show()
        }

    }

    private fun cancelReservation() {
        setProgressVisible(true)

        WrapperAPI().performRequest(bookingService.cancelReservation(reservation?.id)) { result: Any?, error: String? ->
            if (error != null) {
                logger.logReservationCancel(false, error)
                showError(error)
                logger.logAppError("ReservationDetailsActivity->cancelReservation", error)

            } else {
                (result as? Reservation)?.let { reservation ->
                    logger.logRefund(this.reservation)
                    logger.logReservationCancel(true, null)
                    this.reservation = reservation
                    refreshDetails()
                    binding.scrollView.smoothScrollTo(0, 0)
                    Toast.makeText(
                        this,
                        "${getString(R.string.cancelled)} ${reservation.cancelledMessage ?: ""}",
                        Toast.LENGTH_LONG
                    )
                        .show()
                } ?: run {
                    showError(getString(R.string.AnErrorOccured))
                    logger.logReservationCancel(true, getString(R.string.AnErrorOccured))
                    logger.logAppError("ReservationDetailsActivity->onCancelReservationResponse", "(result as? Reservation -> null")
                }

            }
        }
    }

    /**
     * After leaving, findCurrentPlayer no longer finds the user, so player becomes null and the
     * cancel and slot buttons hide. A response that is not a match closes the screen.
     */
    private fun leaveMatch() {
        setProgressVisible(true)

        WrapperAPI().performRequest(bookingService.leaveMatch(match?.id)) { result: Any?, error: String? ->
            if (error != null) {
                logger.logReservationCancel(false, error)
                showError(error)
                logger.logAppError("ReservationDetailsActivity->cancelReservation", error)

            } else {
                (result as? Match)?.let { match ->
                    logger.logRefund(reservation)
                    logger.logReservationCancel(true, null)
                    this.match = match

                    player = findCurrentPlayer()

                    refreshDetails()
                    binding.scrollView.smoothScrollTo(0, 0)
                    Toast.makeText(
                        this,
                        getString(R.string.MatchLeft),
                        Toast.LENGTH_LONG
                    )
                        .show()
                } ?: run {
                    onBackPressed()
                }

            }
        }
    }

    /**
     * On success this follows the same chain as fetchMatch: player, then center, then reservation,
     * each step rebuilding the screen.
     */
    private fun joinMatch() {
        WrapperAPI().performRequest(bookingService.joinMatch(
            bookingType?.id,
            bookingType?.shareToken,
            bookingType?.referralUserCode)
        ) { result, error ->
            if (error != null) {
                showError(error)
                logger.logAppError("ReservationDetailsActivity->joinMatch", error)
                setNextActionLoading(false)
            } else {
                (result as? Match)?.let {
                    match = it
                    player = findCurrentPlayer()
                    loadCenter()
                    fetchReservation()
                } ?: run {
                    showError(getString(R.string.AnErrorOccured))
                    logger.logAppError("ReservationDetailsActivity->joinMatch", "(result as? Reservation -> null")
                    setNextActionLoading(false)
                }

            }
        }
    }

    /**
     * This also clears the full-screen progress, so every failed request unblocks the screen. A
     * blank message is replaced by the generic one.
     */
    private fun showError(error: String?) {
        setProgressVisible(false)
        logger.logInAppError(error ?: "")
        val message = if (error.isNullOrBlank()) getString(R.string.error_occurred) else error
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * True means busy: the action card is hidden and the loading card is shown.
     */
    private fun setNextActionLoading(isLoading: Boolean) {
        binding.nextActionCv.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.nextActionLoaderCv.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun setProgressVisible(isVisible: Boolean) {
        binding.reservationDetailsProgressBarRl.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        MyApp.setReservationDetailsOpen(false)
     // When opened with clearTop, back starts Main2Activity as the root of a fresh task and
     // discards this one, instead of returning to the previous screen.
     if(clearTop) {
         val intent = Intent(this, Main2Activity::class.java)
         intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
         startActivity(intent)
     }
        else
         super.onBackPressed()
    }
}
