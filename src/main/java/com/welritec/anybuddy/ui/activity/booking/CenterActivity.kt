/*
 * Displays one sports center's details and the bookable slots for a selected day, and starts a
 * reservation from a chosen session. Loading runs as a chain. loadActivities fetches the center's
 * activity types, then loadCenterDetails fetches the center, and onCenterReceived binds the header
 * and calls updateSelectedDate. updateSelectedDate builds the date strip and calls
 * loadAvailabilities. The response is kept in allTimeSlots, bucketed per day by
 * groupServicesByDate and narrowed to timeSlotsForDay; onTimeTapped and applyDateSelection then
 * rebuild the time grid and session list from the shared date, time and showAllSlots fields. A
 * chosen session is stored in fields so that, after a required login, the "logged" broadcast can
 * replay it through reselectService.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityCenterBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.Activity
import com.welritec.anybuddy.network.models.GetActivitiesResponse
import com.welritec.anybuddy.network.models.booking.AvailabilitiesCenterResponse
import com.welritec.anybuddy.network.models.booking.CenterV2
import com.welritec.anybuddy.network.models.booking.ServicesAvailabilities
import com.welritec.anybuddy.network.models.booking.ServicesCenter
import com.welritec.anybuddy.network.models.booking.TimeSlots
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.DateManager
import com.welritec.anybuddy.tools.Utils
import com.welritec.anybuddy.tools.UtilsKotlin
import com.welritec.anybuddy.ui.fragments.login.ConnectionFragment
import com.bumptech.glide.Glide

import java.text.DecimalFormat
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import okhttp3.ResponseBody

class CenterActivity : AppCompatActivity(),
    DateRecyclerViewAdapter.DidTapDateButtonListener,
    SlotRecyclerViewAdapter.DidTapTimeButtonListener,
    SessionRecyclerViewAdapter.DidTapClubImageListener,
    SessionRecyclerViewAdapter.DidTapMoreInfoButtonListener,
    SessionRecyclerViewAdapter.DidTapReservationButtonListener,
    FiltersActivity.DidTapOnDisplayResultTV {

    /**
     * Filled by the app component inject call in onCreate; none of the four injected fields may be
     * read before that call.
     */
    @Inject
    lateinit var mUserManager: UserManager

    @Inject
    lateinit var usersService: UsersService

    @Inject
    lateinit var mBookingService: BookingService

    @Inject
    lateinit var mEventLogger: EventLogger

    // UI
    private lateinit var binding: ActivityCenterBinding

    // Data
    private var center: CenterV2? = null
    /**
     * Id from the intent, used only when no center parcel was passed in.
     */
    private var centerId: String? = null
    /**
     * Activity types the center offers, as returned by getActivitiesForCenter; more than one makes
     * the activity header open the activity picker.
     */
    private var activityTypes: List<Activity>? = null
    /**
     * Drives the activity-specific branches: "golf" shows the day-moment tabs, and "fitness"
     * widens the availability range and turns the filter button into the activity picker.
     */
    private var mainActivity: Activity? = null
    /**
     * Sent as the activities filter of each availability request; for fitness its size is also the
     * number on the filter badge.
     */
    private var activities = mutableListOf<Activity>()
    /**
     * Optional service type filter; "tennis-lessons" gets the same seven-day request range and
     * slot selection as fitness.
     */
    private var serviceTypeId: String? = null
    private var selectedCharacteristics = arrayListOf<String>()
    /**
     * Selected day, replaced by the exact start of a slot once applyDateSelection runs;
     * getSlotsForSelectedDate matches slot starts against it by equality.
     */
    private var date : Date = Date()
    /**
     * Hour-minute text of the chosen slot; rewritten from date after every availability load and
     * compared with slot starts in onTimeTapped.
     */
    private var time = "07h00"
    /**
     * Set by startReservation from the session's date, or an empty string when that date is null.
     */
    private lateinit var selectedStartDateString: String
    private lateinit var selectedStartTime: String


    // Reservation selection
    private lateinit var selectedActivity: Activity
    /**
     * From here on the selection fields are written by startReservation and read back by
     * reselectService; the lateinit ones throw if reselectService runs before any reservation has
     * been started.
     */
    private var selectedDate: Date? = null
    private lateinit var selectedServicesAvailabilities: ServicesAvailabilities
    private var selectedCenter: CenterV2 = CenterV2()
    private lateinit var selectedServiceCenter: ServicesCenter
    private var characteristics: String? = null
    private var selectedAddress: String? = null
    private var selectedCount: Int? = null
    private var centerPhotoUrl: String? = null

    /**
     * Placeholder holding an empty date list; setupDateList replaces it once the center has
     * loaded.
     */
    private var dateAdapter = DateRecyclerViewAdapter(this, ArrayList<Date>(),
        this, null )
    /**
     * "0" matches no moment; findMomentTextView or a tab click sets it to "1" through "4".
     */
    private var selectedDayMoment = "0"
    /**
     * When true, the session list shows every loaded slot instead of only those matching date.
     */
    private var showAllSlots = false


    // Data received after API call
    private var slotsByDay: MutableList<MutableList<TimeSlots>> = mutableListOf()
    /**
     * Index i of slotsByDay and servicesByDay stands for day date + i, for seven days; each
     * servicesByDay entry flattens the services of every slot in the matching slotsByDay entry.
     */
    private var servicesByDay: MutableList<MutableList<ServicesAvailabilities>> = mutableListOf()
    /**
     * Slots behind the time grid: the first day's bucket, or for golf only the part of it that
     * falls in the selected day moment.
     */
    private var timeSlotsForDay: MutableList<TimeSlots> = mutableListOf()
    /**
     * Raw slot list from the last availability response, kept in response order.
     */
    var allTimeSlots: List<TimeSlots> = mutableListOf()

    /**
     * Holds the displayPlaces flag of the last reservation so reselectService can pass it back.
     */
    private var selectedDisplayPlaces = false

    // LocalBroadcastManager
    private val reloadDataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Fires at most once per picker opening, because handleReloadIntent unregisters this
        // receiver as its first step.
        override fun onReceive(context: Context, callingIntent: Intent) {
            handleReloadIntent(callingIntent)
        }
    }

    /**
     * Registered while resumed and again by openConnectionFragment; after a login it replays the
     * stored reservation.
     */
    private val loggedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reselectService()
        }
    }

    private val logoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            requestLogin()
        }
    }

    /**
     * Hides the container shared by the login and activity-picker fragments.
     */
    private val backReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            hideDateLayout()
        }
    }



    // Functions
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Inject activity
        MyApp.getAppComponent().inject(this)
        // Binding is inflated only after injection, so every later call can use both the views and
        // the injected services.
        binding = ActivityCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Init data with intent received
        center = intent.getParcelableExtra("center")
        centerId = intent.getStringExtra("centerId")
        // Without a date extra, date keeps the time at which the field was initialised.
        intent.getStringExtra("date")?.let { date = DateManager.getIsoLocalDateTimeFormat().parse(it) ?: Date() }
        serviceTypeId = intent.getStringExtra("serviceTypeId")
        selectedCharacteristics = intent.getStringArrayListExtra("characteristics") ?: arrayListOf()

        // Uses the user's first activity when no main activity is stored.
        mainActivity = mUserManager.getMainActivity() ?: mUserManager.getFirstActivity(this)

        // Init data
        activities = (mUserManager.getActivities() ?: mutableListOf(mUserManager.getMainActivity() ?: mUserManager.getFirstActivity(this))).toMutableList()

        // Get all data
        if (mainActivity?.id == "golf") {
            // Only golf uses the morning, midday, afternoon and evening tabs.
            binding.dayMomentLl.visibility = View.VISIBLE
        }
        // Uses an empty id when neither the center parcel nor the id extra is present; the request
        // is still sent with it.
        loadActivities(center?.id ?: centerId ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // reloadDataReceiver stays registered when the activity picker closes without sending a
        // reload, so onDestroy releases it as well.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadDataReceiver)
    }

    override fun onPause() {
        super.onPause()
        // These three receivers are tied to the foreground period and are registered again in
        // onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loggedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(backReceiver)
    }

    override fun onResume() {
        super.onResume()
        // When UserManager's isActive flag is set, the stored reservation is replayed once and the
        // flag is cleared, so a later resume does not replay it again.
        if (mUserManager.isActive) {
            reselectService()
            mUserManager.isActive = false
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, IntentFilter("logout"))
        LocalBroadcastManager.getInstance(this).registerReceiver(backReceiver, IntentFilter("back"))
        LocalBroadcastManager.getInstance(this).registerReceiver(loggedReceiver, IntentFilter("logged"))
    }

    /**
     * Fills the header from center and mainActivity. It runs after the center loads and again
     * after an activity reload, so each listener is simply set again.
     */
    private fun bindCenterViews() {
        // Info Layout
        binding.backBtn.setOnClickListener(::onBackClicked)
        binding.shareBtn.setOnClickListener(::onShareClicked)
        // Skips Glide loads while the activity is finishing, since a load cannot start for a
        // destroyed activity.
        if (!isFinishing) {
            // Uses the first photo's large version, falls back to the header photo, and leaves the
            // image unchanged when the center has neither.
            if (center?.photos?.isNotEmpty() == true) {
                Glide.with(this).load(center?.photos?.get(0)?.large).into(binding.centerIv)
            } else if (center?.headerPhoto != null) {
                Glide.with(this).load(center?.headerPhoto?.the840X420).into(binding.centerIv)
            }
        }

        binding.centerNameTv.text = center?.name
        setupFavoriteButton()

        // A null rating counts as 0.0. Any rating below 1.0 shows the no-reviews text; otherwise
        // up to two decimals are kept, so 4.567 shows as "4.57".
        binding.centerRatingTv.text = if ((center?.rating ?: 0.0) < 1.0) {
            getString(R.string.no_reviews)
        } else {
            DecimalFormat("##.##").format(center?.rating)
        }
        binding.centerRatingCountTv.text = "(${center?.ratingCount ?: 0})"

        setupRatingStars()

        binding.centerRatingLl.setOnClickListener(::onRatingClicked)

        binding.centerInfoLl.setOnClickListener(::onInfoClicked)

        // Address
        binding.centerAddressTv.text = center?.formattedAddress

        // Activity
        binding.activityLl.setBackgroundColor(Color.parseColor(mainActivity?.color))
        // The background line above needs mainActivity's color to be a string Color.parseColor
        // accepts, or it throws.
        if (!isFinishing) {
            Glide.with(this).load(mainActivity?.image).into(binding.activityIv)
        }
        binding.activityTv.text = mainActivity?.name

        // The picker is enabled only when the center offers more than one activity type; otherwise
        // the header stays inert.
        if ((activityTypes?.size ?: 0) > 1) {
            binding.arrowDown.visibility = View.VISIBLE
            binding.activityLl.setOnClickListener(::onMoreActivitiesClicked)
        }

        // Filters
        updateActivitiesSection()
    }

    /**
     * Updates the label and badge of the filter button. It runs on bind and after filters are
     * applied, so it reads the current activities and characteristics each time.
     */
    private fun updateActivitiesSection() {
        binding.filterActivityTv.text = if (mainActivity?.activities.isNullOrEmpty()) {
            getString(R.string.filters).uppercase(Locale.ROOT)
        } else {
            getString(R.string.activities)
        }


        if (mainActivity?.id == "fitness") {
            // The badge is hidden when its count is zero, and otherwise shows the count set just
            // below.
            binding.numberOfFilterChosenTv.visibility = if (activities.isEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.numberOfFilterChosenTv.visibility = if (selectedCharacteristics.isEmpty()) View.GONE else View.VISIBLE
        }

        // For fitness the badge counts the chosen sub-activities; for any other activity it counts
        // the chosen characteristics, so three characteristics show "3".
        binding.numberOfFilterChosenTv.text = if (mainActivity?.id == "fitness") {
            activities.size
        } else {
            selectedCharacteristics.size
        }.toString()

        binding.filterLl.setOnClickListener(::onActivitiesClicked)
    }

    private fun setupRatingStars() {
        val arrayList: ArrayList<ImageView> = arrayListOf(
            binding.star1Iv,
            binding.star2Iv,
            binding.star3Iv,
            binding.star4Iv,
            binding.star5Iv
        )
        // The five star views are passed in display order, so index i is the (i+1)th star.
        showRatingStars(arrayList, center?.rating)
    }

    private fun setupFavoriteButton() {
        updateFavoriteIcon()
        binding.favoriteBtn.setOnClickListener(::onFavoriteClicked)
    }

    /**
     * Shows the filled heart when the center's id is a key in UserManager's centers map, and the
     * outline heart otherwise, including when the map is null or empty.
     */
    private fun updateFavoriteIcon() {
        val centers = mUserManager.getCenters()
        if (!centers.isNullOrEmpty() && centers.containsKey(center?.id)) {
            binding.favoriteBtn.background = ContextCompat.getDrawable(this, R.drawable.heart_fill)
        } else {
            binding.favoriteBtn.background = ContextCompat.getDrawable(this, R.drawable.heart_line)
        }
    }

    /**
     * Buckets allTimeSlots into seven day lists starting at date, then flattens each bucket's
     * services. With an empty allTimeSlots nothing is rebuilt: slotsByDay stays as
     * loadAvailabilities cleared it, and servicesByDay keeps its earlier contents.
     */
    private fun groupServicesByDate() {
        if (allTimeSlots.isNotEmpty()) {
            slotsByDay = mutableListOf()
            servicesByDay = mutableListOf()

            val timeSlotsCopy = allTimeSlots.toMutableList()
            // Sorting by the start string orders the slots within each day bucket by time, as long
            // as the strings share one fixed-width format.
            val timeSlotsSorted = timeSlotsCopy.sortedBy {
                it.startDateTime
            }
            // Seven buckets cover the widest request range (date to date + 6 for fitness and
            // tennis lessons); for other activities only bucket 0 can receive slots.
            for (i in 0 until 7) {
                val timeSlotsForDay = mutableListOf<TimeSlots>()
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.DATE, i)
                val selectedDate = DateManager.getDateFormat().format(calendar.time)

                timeSlotsSorted.forEach {
                    try {
                        // Both sides are reduced to the date format, so a slot at 18:30 on the
                        // 12th goes to the bucket for the 12th whatever its time. A slot whose
                        // start fails to parse is printed and left out of every bucket.
                        if (DateManager.getDateFormat().format(DateManager.getDateFormat().parse(it.startDateTime) ?: Date()) == selectedDate) {
                            timeSlotsForDay.add(it)
                        }
                    } catch (ex: ParseException) {
                        println(ex.localizedMessage)
                    }
                }

                slotsByDay.add(timeSlotsForDay)
            }

            // servicesByDay is built in the same order as slotsByDay, so the same index refers to
            // the same day in both lists.
            slotsByDay.forEach {
                val services = mutableListOf<ServicesAvailabilities>()

                it.forEach { t ->
                    services.addAll(t.services)
                }

                servicesByDay.add(services)
            }
        }
    }

    /**
     * Returns fifteen days starting at the current day, not at date; updateSelectedDate looks for
     * the selected day inside this window.
     */
    private fun buildDateList(): MutableList<Date> {
        val dateList = mutableListOf<Date>()
        for (i in 0 until 15) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.add(Calendar.DATE, i)
            dateList.add(calendar.time)
        }
        return dateList
    }

    // Call API
    private fun loadActivities(centerId: String) {
        // First step of the load chain; the spinner shown here stays until showErrorToast or
        // onCenterReceived hides it.
        setProgressVisible(true)

        WrapperAPI().performRequest(mBookingService.getActivitiesForCenter(centerId)) { result, error ->
            if (error != null) {
                showErrorToast(error)
                mEventLogger.logAppError(
                    "CenterActivity->getCenterActivities",
                    error
                )
            } else {
                if (result is GetActivitiesResponse) {
                    activityTypes = result.activities
                    // The center's activity types are also handed to UserManager through
                    // saveActivityTypes.
                    mUserManager.saveActivityTypes(result.activities)
                    // Center details are requested only after the activity types arrive, so
                    // activityTypes is already set when bindCenterViews runs.
                    loadCenterDetails(center?.id ?: centerId)
                } else {
                    showErrorToast(getString(R.string.AnErrorOccured))
                    mEventLogger.logAppError(
                        "CenterActivity->getCenterActivities",
                        "(result as? GetCenterActivities) -> null"
                    )
                }
            }
        }
    }

    /**
     * Loads the center that the rest of the screen depends on. Any failure finishes the activity,
     * because there is nothing to show without a center.
     */
    private fun loadCenterDetails(centerId: String?) {
        setProgressVisible(true)

        if (centerId != null) {
            WrapperAPI().performRequest(mBookingService.getCenterDetails(centerId)) { result, error ->
                if (error != null) {
                    showErrorToast(error)
                    mEventLogger.logAppError(
                        "CenterActivity->getCenterDetails",
                        error
                    )
                    finish()
                } else {
                    if (result is CenterV2) {
                        onCenterReceived(result)
                    } else {
                        showErrorToast(getString(R.string.AnErrorOccured))
                        mEventLogger.logAppError(
                            "CenterActivity->getCenterDetails",
                            "(result as? Center) -> null"
                        )
                        finish()
                    }
                }
            }
        } else {
            // With a null id nothing is requested; onRequestFailed shows the generic data error
            // and finishes the activity.
            onRequestFailed(null, null)
        }
    }

    private fun loadAvailabilities(date: Date) {
        // Clears the day buckets before the request, so listeners that fire during loading see no
        // stale slots.
        timeSlotsForDay = mutableListOf()
        slotsByDay = mutableListOf()
        setContentLoading(true)

        val activitiesString = UtilsKotlin.joinActivityIds(activities, mUserManager, this)
        val characteristicsString = UtilsKotlin.joinCharacteristics(selectedCharacteristics)

        val calendar = Calendar.getInstance()
        calendar.time = date
        // Fitness and tennis lessons request a week: for date = the 10th the range runs from the
        // 10th at T00:01 to the 16th at T23:59. Every other activity requests the single day.
        if (mainActivity?.id == "fitness" || serviceTypeId == "tennis-lessons") {
            calendar.add(Calendar.DATE, 6)
        }

       WrapperAPI().performRequest(mBookingService.getCenterAvailabilities(
           center?.id ?: "",
           activitiesString,
           "${DateManager.getDateFormat().format(date)}T00:01",
           "${DateManager.getDateFormat().format(calendar.time)}T23:59",
           0,
           3000,
           null,
           serviceTypeId,
           characteristicsString,
           null
       )) { result, error ->
           setContentLoading(false)

           if (error != null) {
               setContentLoading(false)
               showErrorToast(error)
               mEventLogger.logAppError(
                   "CenterActivity->getAvailabilitiesCenter",
                   error
               )
           } else {
               if (result is AvailabilitiesCenterResponse) {
                   // A null slot list is stored as an empty one, which skips groupServicesByDate's
                   // rebuild.
                   allTimeSlots = result.centerAvailabilities ?: mutableListOf()

                   groupServicesByDate()

                   // The grid selection restarts from the hour and minute of date, for example the
                   // time of a slot picked earlier or the time passed in with the intent.
                   time = DateManager.getHourMinuteFormat().format(this.date) ?: ""

                   // Golf narrows the first day to the current day moment through
                   // setupDayMomentTabs; other activities use the whole first day. Both paths end
                   // in onTimeTapped.
                   if (mainActivity?.id == "golf") {
                       setupDayMomentTabs()
                   } else {
                       // When the first day has no slots, timeSlotsForDay stays empty, which is
                       // reset at the start of this method, and onTimeTapped shows the
                       // no-availability message.
                       if (slotsByDay.isNotEmpty() && slotsByDay[0].isNotEmpty()) {
                           setTimeSlotsForDay(slotsByDay[0])
                       }
                       onTimeTapped(time)
                   }
               } else {
                   showErrorToast(getString(R.string.AnErrorOccured))
                   mEventLogger.logAppError(
                       "CenterActivity->getAvailabilitiesCenter",
                       "(result as? AvailabilitiesCenterResponse) -> null"
                   )
               }
           }
       }
    }

    /**
     * Last step of the center load: it hides the spinner, stores the fetched center over the
     * intent's parcel and starts the availability load.
     */
    private fun onCenterReceived(c: CenterV2) {
        setProgressVisible(false)

        center = c

        bindCenterViews()

        // Passing true rebuilds the date strip adapter instead of only moving its selection.
        updateSelectedDate(date, true)
    }

    /**
     * Shows the throwable's message, or the generic data error when it is null, logs it and closes
     * the screen.
     */
    private fun onRequestFailed(body: ResponseBody?, throwable: Throwable?) {
        body?.let { System.out.print(it) }
        setProgressVisible(false)

        Toast.makeText(
            this,
            throwable?.localizedMessage ?: getString(R.string.error_getting_data),
            Toast.LENGTH_SHORT
        ).show()
        mEventLogger.logInAppError(
            throwable?.localizedMessage ?: ""
        )

        finish()
    }

    /**
     * Shows the message, or the generic error text when it is null, and hides the page spinner;
     * this screen stays open.
     */
    private fun showErrorToast(error: String?) {
        setProgressVisible(false)
        val s = error ?: getString(R.string.error_occurred)
        Utils.showInfoMessage(this, s)
        mEventLogger.logInAppError(error ?: "")
    }

    /**
     * While loading, the day spinner shows and the grid, message and session list are hidden; when
     * loading ends they become visible again.
     */
    private fun setContentLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.dateProgressV.visibility = View.VISIBLE
            setSlotsVisible(true)
        } else {
            binding.dateProgressV.visibility = View.GONE
            setSlotsVisible(false)
        }
    }

    // Listeners
    override fun onDateTapped(date: Date?, isClub: Boolean?) {
        // A null isClub counts as false, so only the adapter's selection moves and the strip is
        // not rebuilt.
        updateSelectedDate(date, isClub ?: false)
    }

    /**
     * Applies a time chosen in the grid or passed in after a load. An empty string is the "All"
     * entry and shows every slot.
     */
    override fun onTimeTapped(time: String) {
        if (time == "") {
            applyDateSelection("")
        } else {
            this@CenterActivity.time = time
            // With no slots for the day, the lists are hidden and the message is shown, using the
            // center's booking rules as HTML when it has any.
            if (timeSlotsForDay.isEmpty()) {
                setSlotsVisible(true)
                binding.noAvailableTimeSlotsTv.visibility = View.VISIBLE
                if (!center?.bookingRules.isNullOrEmpty()) {
                    binding.noAvailableTimeSlotsTv.text = HtmlCompat.fromHtml(center?.bookingRules ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            } else {
                setSlotsVisible(false)
                binding.noAvailableTimeSlotsTv.visibility = View.GONE

                // A slot matches when its start, formatted to hour and minute, equals time; the
                // first match becomes the selection and the method returns.
                for (s in timeSlotsForDay) {
                    if (DateManager.getIsoLocalDateTimeFormat().parse(s.startDateTime)?.let { DateManager.getHourMinuteFormat().format(it) } == time) {
                        applyDateSelection(s.startDateTime)
                        return
                    }
                    // Fall back to the first slot of the day
                    applyDateSelection(timeSlotsForDay[0].startDateTime)
                }
            }
        }
    }

    override fun onClubImageTap(center: CenterV2?, date: Date?, displayReservation: Boolean) {
        // NOTHING DONE
    }

    /**
     * Opens a separate screen with the session's HTML description as the "htmlText" extra.
     */
    override fun onMoreInfoTap(htmlText: String?) {
        val detailActivityIntent = Intent(this, MoreInformationActivity::class.java)
        detailActivityIntent.putExtra("htmlText", htmlText)
        startActivity(detailActivityIntent)
    }

    /**
     * Session adapter callback for a reservation tap.
     */
    override fun onReservationTap(
        center: CenterV2,
        date: Date?,
        service: ServicesAvailabilities,
        serviceCenter: ServicesCenter,
        characteristics: String?,
        address: String?,
        centerPhotoUrl: String?,
        displayPlaces: Boolean?,
        nbPlayers: Int?
    ) {
        // The adapter must pass non-null characteristics and centerPhotoUrl, since the !!
        // operators throw on null. A null displayPlaces counts as false.
        startReservation(
            center,
            date,
            service,
            serviceCenter,
            characteristics!!,
            address,
            centerPhotoUrl!!,
            displayPlaces ?: false,
            nbPlayers
        )
    }

    override fun onFiltersApplied(
        serviceTypeId: String?,
        characteristics: ArrayList<String>,
        distance: String?,
        priceMax: Int?,
        resetFilters: Boolean
    ) {
        // An empty service type from the filters screen is stored as null, meaning no service type
        // filter.
        this.serviceTypeId = if (serviceTypeId == "") null else serviceTypeId
        this.selectedCharacteristics = characteristics
        updateActivitiesSection()

        // When the filters come back as reset (the filters screen was closed), availabilities are
        // not reloaded.
        if (!resetFilters) {
            loadAvailabilities(date)
        }
    }

    // Local functions
    private fun setupSlotList(timeSlotList: MutableList<MutableList<String?>>, startDateString: String) {
        // Set the time slots
        val layoutManager = LinearLayoutManager(this@CenterActivity, RecyclerView.VERTICAL, false)
        binding.timeSlotRv.layoutManager = layoutManager
        // startDateString is the slot start just applied, or empty when "All" was chosen; the
        // adapter receives it together with the rows.
        val adapter = SlotRecyclerViewAdapter(this, timeSlotList, startDateString, this)
        binding.timeSlotRv.adapter = adapter
    }

    /**
     * Rebuilds the session list for the current date and showAllSlots. The one center in the list
     * is given every loaded slot, and the services shown come from getServicesForSelectedDate.
     */
    private fun setupSessionList() {
        // Set the sessions
        val layoutManager = LinearLayoutManager(this@CenterActivity, RecyclerView.VERTICAL, false)
        binding.serviceRv.layoutManager = layoutManager
        center?.timeSlots = allTimeSlots
        val centers = listOf(center)

        val servicesForSelectedDate = getServicesForSelectedDate()

        // The adapter is told whether the service type filter is tennis lessons.
        val isLaunchedFromTennis = serviceTypeId == "tennis-lessons"

        val adapter = SessionRecyclerViewAdapter(
            true,
            centers,
            date,
            servicesForSelectedDate,
            slotsByDay,
            servicesByDay,
            this.mainActivity,
            isLaunchedFromTennis,
            this,
            this,
            this,
            binding.centerSV,
            binding.serviceRv,
            this)

        binding.serviceRv.adapter = adapter
    }

    private fun setupDateList(dateList: List<Date>, date: Date) {
        val layoutManager = LinearLayoutManager(this@CenterActivity, RecyclerView.HORIZONTAL, false)
        binding.centerDateRv.layoutManager = layoutManager
        // Replaces the adapter whenever the strip is rebuilt, so later setSelectedDate calls act
        // on the current list.
        dateAdapter = DateRecyclerViewAdapter(this@CenterActivity, dateList, this@CenterActivity, date)
        binding.centerDateRv.adapter = dateAdapter
    }

    /**
     * Moves the selection to a day and reloads its availabilities. A null date means now, and
     * isFromUrl rebuilds the strip instead of only updating its selection.
     */
    fun updateSelectedDate(date: Date?, isFromUrl: Boolean) {
        var position = 0
        val dateList = buildDateList()
        this.date = date ?: Date()

        val selectedDateString = DateManager.getDateFormat().format(this.date)

        // Finds the selected day in the fifteen-day window. If today is the 10th and the 13th is
        // chosen, position is 3; a day outside the window leaves position at 0.
        dateList.forEachIndexed { index, d ->
            if (selectedDateString == DateManager.getDateFormat().format(d)) {
                position = index
            }
        }

        // Posted so the scroll runs after the RecyclerView has laid out its adapter.
        binding.centerDateRv.post {
            binding.centerDateRv.smoothScrollToPosition(position)
        }

        if (isFromUrl) {
            setupDateList(dateList, this.date)
        } else {
            dateAdapter.setSelectedDate(this.date)
        }

        loadAvailabilities(this.date)
    }

    /**
     * true hides the time grid, the no-availability message and the session list; false shows all
     * three.
     */
    private fun setSlotsVisible(b: Boolean) {
        binding.timeSlotRv.visibility = if (b) View.GONE else View.VISIBLE
        binding.noAvailableTimeSlotsTv.visibility = if (b) View.GONE else View.VISIBLE
        binding.serviceRv.visibility = if (b) View.GONE else View.VISIBLE
    }

    /**
     * Draws the stars for a rating. Ratings in (0, 1) get one half star, exactly 5.0 fills all
     * five, and other ratings fill their whole part, plus a half star when there is a fraction. A
     * null or non-positive rating changes nothing.
     */
    private fun showRatingStars(ratingStars: ArrayList<ImageView>, averageRating: Double?) {
        averageRating?.toInt()?.let {
            if (averageRating > 0.0) {
                if (averageRating < 1) {
                    ratingStars[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_half))
                } else if (averageRating == 5.0) {
                    ratingStars.forEach { item ->
                        item.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_fill))
                    }
                } else {
                    // For 3.5 the loop fills stars 0 to 2; since 3.0 differs from 3.5, star index
                    // 3 becomes the half star.
                    for (i in 0 until it) {
                        ratingStars[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_fill))
                    }
                    if (it.toDouble() != averageRating) {
                        ratingStars[averageRating.toInt()].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.star_half))
                    }
                }
            }
        }
    }

    /**
     * Receives a slot start in the ISO local date-time format, or an empty string for "All".
     */
    private fun applyDateSelection(time: String) {
        if (time.isNotEmpty()) {
            date = DateManager.getIsoLocalDateTimeFormat().parse(time) ?: Date()
            showAllSlots = false
        } else {
            // Show all availabilities for selectedDay
            showAllSlots = true
        }

        // date has to be set before this call, because the session list filters slots by comparing
        // their start with date.
        setupSessionList()

        val timeSlotList = buildTimeSlotGroups()
        setupSlotList(timeSlotList, time)
    }

    /**
     * Returns the slots the session list shows: all of them when showAllSlots is set, otherwise
     * those chosen by the rule below.
     */
    private fun getSlotsForSelectedDate(): List<TimeSlots> {
        val anyList = mutableListOf<TimeSlots>()
        var doAdd = false

        if (showAllSlots) {
            return allTimeSlots
        } else {
            allTimeSlots.forEach {
                val slotStartDate = DateManager.getIsoLocalDateTimeFormat().parse(it.startDateTime)
                // For fitness and tennis lessons, the first slot starting exactly at date switches
                // doAdd on, and from then on every later slot in response order is kept. For 10:00
                // in a week-long list, that means 10:00 and all slots listed after it.
                if (mainActivity?.id == "fitness" || serviceTypeId == "tennis-lessons") {
                    if (slotStartDate == date) {
                        doAdd = true
                    }
                    if (doAdd) {
                        anyList.add(it)
                    }
                } else {
                    // Other activities keep only slots whose start equals date exactly.
                    if (slotStartDate == date) {
                        anyList.add(it)
                    }
                }
            }
        }
        return anyList
    }

    private fun getServicesForSelectedDate(): MutableList<ServicesAvailabilities> {
        val timeSlotsForDate = getSlotsForSelectedDate()
        val servicesForDate = mutableListOf<ServicesAvailabilities>()

        timeSlotsForDate.forEach {
            servicesForDate.addAll(it.services)
        }

        return servicesForDate
    }

    /**
     * Builds the rows of the time grid, four entries per row, with the "All" label first. For six
     * slots the seven entries become [All, s1, s2, s3] and [s4, s5, s6].
     */
    private fun buildTimeSlotGroups(): MutableList<MutableList<String?>> {
        val anyList = mutableListOf<String?>()
        val returnList = mutableListOf<MutableList<String?>>()

        if (timeSlotsForDay.isNotEmpty()) {
            var occurrenceCount = 0
            // The range is inclusive because index 0 is the label, so slot i - 1 belongs to entry
            // i; the last row is closed when i reaches the slot count, even if it is short.
            for (i in 0..timeSlotsForDay.size) {
                val s = if (i == 0) getString(R.string.All) else timeSlotsForDay[i - 1].startDateTime
                anyList.add(s)
                occurrenceCount++
                if (occurrenceCount == 4 || i == timeSlotsForDay.size) {
                    returnList.add(anyList.toMutableList())
                    occurrenceCount = 0
                    anyList.clear()
                }
            }
        }

        return returnList
    }

    private fun onRatingClicked(view: View) {
        // Feedback opens only when the center has at least one rating.
        if ((center?.ratingCount ?: 0) > 0) {
            openFeedback()
        }
    }

    private fun onInfoClicked(view: View) {
        openCenterInfo()
    }

    private fun onShareClicked(view: View) {
        shareCenter()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onMoreActivitiesClicked(view: View) {
        openChooseActivityFragment(true)
    }

    private fun onActivitiesClicked(view: View) {
        // For fitness the filter button opens the sub-activity picker; every other activity gets
        // the filters sheet.
        if (mainActivity?.id == "fitness") {
            openChooseActivityFragment(false)
        } else {
            showFilters()
        }
    }

    private fun onFavoriteClicked(view: View) {
        addFavorite()
    }

    private fun openFeedback() {
        val detailActivityIntent = Intent(this, FeedbackActivity::class.java)
        detailActivityIntent.putExtra("centerId", center?.id)
        startActivity(detailActivityIntent)
    }

    /**
     * Opens the filters sheet with the current characteristics and service type; its result comes
     * back through onFiltersApplied because this activity is registered as the listener.
     */
    private fun showFilters() {
        val filtersActivity = FiltersActivity().newInstance(
            mainActivity ?: mUserManager.getFirstActivity(this),
            "",
            0,
            0,
            selectedCharacteristics,
            serviceTypeId ?: "",
            false,
            center?.id
        )
        filtersActivity?.setListener(this)
        filtersActivity?.show(supportFragmentManager, "FiltersActivity")
    }

    /**
     * Builds the share text from the center link plus activity, date and time query parameters,
     * for example link?activity=golf&date=…&time=… using the date and hour-minute formats.
     */
    private fun shareCenter() {
        val sb = StringBuilder(center?.link ?: "")
        sb.append("?activity=${mainActivity?.id}")
        sb.append("&date=${DateManager.getDateFormat().format(date)}")
        // The time is parsed back and formatted again; when the parse returns null, the hour and
        // minute of date are used.
        sb.append("&time=${DateManager.getHourMinuteFormat().format(DateManager.getHourMinuteFormat().parse(time) ?: date)}")

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, center?.name)
            putExtra(Intent.EXTRA_TEXT, sb.toString())
        }
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    private fun openCenterInfo() {
        val detailActivityIntent = Intent(this, CenterInfoActivity::class.java)
        detailActivityIntent.putExtra("center", center)
        // The activity types are copied into an ArrayList because putParcelableArrayListExtra only
        // accepts that type.
        val activityTypesArray: ArrayList<Activity> = ArrayList()
        activityTypesArray.addAll(activityTypes ?: listOf())
        detailActivityIntent.putParcelableArrayListExtra("activityTypes", activityTypesArray)
        startActivity(detailActivityIntent)
    }

    private fun openChooseActivityFragment(fromMainButton: Boolean) {
        // Register the reload data broadcast
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadDataReceiver, IntentFilter("reloadData"))

        // Show the fragment container, hide progress
        val transaction = supportFragmentManager.beginTransaction()
        // The reload receiver is registered above, before the fragment is added, so a choice made
        // in the picker reaches handleReloadIntent.
        binding.centerLoginFragmentContainer.visibility = View.VISIBLE
        binding.centerProgressBarRl.visibility = View.GONE

        // Create fragment
        transaction.setReorderingAllowed(true)
        val bundle = Bundle()
        bundle.putBoolean(ChooseActivityFragment.getShowCloseButtonKey(), true)
        bundle.putString("centerId", center?.id)
        bundle.putParcelable("mainActivity", mainActivity)
        // isFromMainButton tells the picker whether it was opened from the activity header (true)
        // or from the fitness filter button (false).
        bundle.putBoolean("isFromMainButton", fromMainButton)
        bundle.putParcelableArrayList("activities", ArrayList(activities))
        bundle.putBoolean("isLaunchedFirst", false)
        bundle.putBoolean("isFromFragment", false)
        val itemFragment = ChooseActivityFragment()
        itemFragment.arguments = bundle

        // Show fragment
        transaction.add(R.id.center_login_fragment_container, itemFragment)
        // Added unnamed to the back stack, so the name check in openConnectionFragment does not
        // treat it as the login fragment.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Acts only when the center id is not a key of UserManager's club members map. It logs the
     * favorite with the current time, toggles the center in UserManager and then redraws the
     * heart.
     */
    private fun addFavorite() {
        val centers = mUserManager.getClubMembers()
        if (!centers.containsKey(center?.id)) {
            mEventLogger.logFavoriteCenter(center?.id ?: "", center?.name ?: "", DateManager.getIsoLocalDateTimeFormat().format(Date()))
            mUserManager.toggleCenter(center)
            mEventLogger.logAddToWishlist(center?.id)
            updateFavoriteIcon()
        }
    }

    /**
     * Builds the four golf moment tabs, chooses the one for date's hour, wires the clicks and
     * applies the selection, which also narrows timeSlotsForDay.
     */
    private fun setupDayMomentTabs() {
        val tabs = ArrayList<TextView>()
        var selected = findMomentTextView()
        tabs.add(binding.morningTv)
        tabs.add(binding.middayTv)
        tabs.add(binding.afternoonTv)
        tabs.add(binding.eveningTv)
        for (tab in tabs) {
            tab.setOnClickListener {
                onDayMomentTabClicked(tab, tabs, it)
            }
            // A tab whose tag equals the moment id just set by findMomentTextView replaces the
            // default choice.
            if (tab.tag == selectedDayMoment) {
                selected = tab
            }
        }
        selectDayMoment(selected, tabs)
    }

    /**
     * Maps date's hour to a moment id and tab, and stores the id in selectedDayMoment as a side
     * effect.
     */
    private fun findMomentTextView(): TextView {
        val moment = DateManager.getHourMinuteFormat().format(date)
        // Hour taken from the first two characters of the formatted time
        val timeToValue = "${moment?.get(0)}${moment?.get(1)}"
        val hour = timeToValue.toDouble()
        val tab: TextView
        // The ranges cover 0–11 morning, 12–13 midday and 14–17 afternoon; any other hour is
        // evening. A 13:45 start, for example, reads as hour 13 and selects midday ("2").
        if (hour in 0.0..11.0) {
            selectedDayMoment = "1"
            tab = binding.morningTv
        } else if (hour in 12.0..13.0) {
            selectedDayMoment = "2"
            tab = binding.middayTv
        } else if (hour in 14.0..17.0) {
            selectedDayMoment = "3"
            tab = binding.afternoonTv
        } else {
            selectedDayMoment = "4"
            tab = binding.eveningTv
        }
        return tab
    }

    private fun onDayMomentTabClicked(tab: TextView, allTabs: ArrayList<TextView>, view: View) {
        // The tab's tag must be a String holding the moment id, or the cast throws.
        selectedDayMoment = view.tag as String
        selectDayMoment(tab, allTabs)
    }

    /**
     * Filters the first day down to the moment, reapplies the current time to it, then styles the
     * given tab as selected and all the other tabs as unselected.
     */
    private fun selectDayMoment(tab: TextView, allTabs: ArrayList<TextView>) {
        setTimeSlotsForDay(filterSlotsByMoment(selectedDayMoment))
        onTimeTapped(time)
        for (selectedTab in allTabs) {
            if (selectedTab == tab) {
                TextViewCompat.setTextAppearance(selectedTab, R.style.RobotoBold)
                selectedTab.background = ContextCompat.getDrawable(this, R.drawable.selected_line_bar)
            } else {
                TextViewCompat.setTextAppearance(selectedTab, R.style.RobotoRegular)
                selectedTab.background = ContextCompat.getDrawable(this,R.drawable.unselected_line_bar)
            }
        }
    }

    private fun setTimeSlotsForDay(slots: MutableList<TimeSlots>) {
        this.timeSlotsForDay = slots
    }

    /**
     * Checks whether a slot start falls in a moment, using the first two characters of the
     * hour-minute text as the hour. Ids "1" to "4" cover 0–11, 12–13, 14–17 and 18–23, and any
     * other id returns false.
     */
    private fun isSlotInMoment(momentsId: String, slotDate: String): Boolean {
        val date = DateManager.getIsoLocalDateTimeFormat().parse(slotDate)
        val moment = date?.let {
            DateManager.getHourMinuteFormat().format(it)
        }
        // Hour taken from the first two characters of the formatted time
        val timeToValue = "${moment?.get(0)}${moment?.get(1)}"
        val hour = timeToValue.toDouble()
        return when (momentsId) {
            "1" -> hour in 0.0..11.0
            "2" -> hour in 12.0..13.0
            "3" -> hour in 14.0..17.0
            "4" -> hour in 18.0..23.0
            else -> false
        }
    }

    /**
     * Only bucket 0, the day of date, is filtered; with no buckets the result is empty.
     */
    private fun filterSlotsByMoment(dayMomentId: String): MutableList<TimeSlots> {
        val slotStarts = mutableListOf<TimeSlots>()

        if (slotsByDay.isNotEmpty()) {
            slotsByDay[0].forEach { slot ->
                if (isSlotInMoment(dayMomentId, slot.startDateTime)) {
                    slotStarts.add(slot)
                }
            }
        }

        return slotStarts
    }

    private fun hideDateLayout() {
        binding.centerLoginFragmentContainer.visibility = View.GONE
    }

    /**
     * Stores the whole selection so reselectService can replay it, then opens the summary when a
     * user is signed in, or the login fragment otherwise.
     */
    fun startReservation(
        center: CenterV2,
        date: Date?,
        serviceAvailabilities: ServicesAvailabilities,
        serviceCenter: ServicesCenter,
        characteristics: String,
        address: String?,
        centerPhoto: String,
        displayPlaces: Boolean,
        nbPlayers: Int?
    ) {
        selectedActivity = UtilsKotlin.getActivityForServiceType(serviceCenter.serviceTypeId, center, mUserManager, this)
        selectedDate = date
        // A null date gives empty start strings here and leaves the end-time calendar at the
        // current time.
        this.selectedStartDateString = (if (date != null) DateManager.getDayMonthFormat().format(date) else null) ?: ""

        this.selectedStartTime = (if (date != null) DateManager.getHourMinuteFormat().format(date) else null) ?: ""

        selectedCenter = center
        selectedServicesAvailabilities = serviceAvailabilities
        selectedServiceCenter = serviceCenter
        this.characteristics = characteristics
        selectedAddress = address
        this.centerPhotoUrl = centerPhoto
        selectedCount = nbPlayers
        selectedDisplayPlaces = displayPlaces

        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.time = date
        }
        // A null duration counts as 60 minutes: a start at 18:00 with duration 90 ends at 19:30
        // and reads "18:00 - 19:30" in selectedTime.
        calendar.add(Calendar.MINUTE, serviceAvailabilities.duration ?: 60)

        val endDate = DateManager.getHourMinuteFormat().format(calendar.time)

        // Show summary page
        val selectedTime = "$selectedStartTime - $endDate"
        // A signed-in user goes straight to the summary screen and two checkout events are logged;
        // without one, no event is logged and the login fragment opens.
        if (mUserManager.getFirebaseUser() != null) {
            SummaryActivity.start(
                this@CenterActivity,
                selectedCenter,
                centerPhotoUrl ?: "",
                serviceCenter.id,
                serviceCenter.name,
                serviceAvailabilities,
                serviceAvailabilities.duration,
                selectedActivity,
                date,
                selectedAddress ?: "",
                this@CenterActivity.characteristics ?: "",
                null
            )

            mEventLogger.logBeginCheckout(
                selectedCenter.id,
                selectedActivity.id,
                "$date - $selectedTime",
                serviceAvailabilities.duration.toString(),
                serviceAvailabilities.price ?: 0
            )

            mEventLogger.logCheckoutWithCenter(
                selectedCenter,
                selectedServicesAvailabilities.price,
                mainActivity,
                selectedStartDateString
            )
        } else {
            openConnectionFragment()
        }
    }

    private fun openConnectionFragment() {
        // Show the login container, hide progress
        binding.centerLoginFragmentContainer.visibility = View.VISIBLE
        binding.centerProgressBarRl.visibility = View.GONE

        // Resume the reservation once logged in, close the login on back
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loggedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(backReceiver)
        // Unregistering first keeps each receiver registered once, instead of adding a second
        // registration on top of the one from onResume.
        LocalBroadcastManager.getInstance(this).registerReceiver(loggedReceiver, IntentFilter("logged"))
        LocalBroadcastManager.getInstance(this).registerReceiver(backReceiver, IntentFilter("back"))

        // Open Login Fragment
        if (supportFragmentManager.backStackEntryCount > 0
            && supportFragmentManager.getBackStackEntryAt(0).name == "ConnectionFragment") {
            // DO NOTHING, there's already a fragment
        } else {
            // A login fragment already at back stack entry 0 is reused; otherwise a new one is
            // added under the name checked here.
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            val bundle = Bundle()
            bundle.putBoolean("isBackPossible", true)
            bundle.putInt("containerId", R.id.center_login_fragment_container)
            bundle.putBoolean("isFromFragment", false)
            val itemFragment = ConnectionFragment()
            itemFragment.arguments = bundle

            // Show fragment
            transaction.add(R.id.center_login_fragment_container, itemFragment)
            transaction.addToBackStack("ConnectionFragment")
            // This commit does not throw when the activity state has already been saved, but the
            // transaction can then be lost.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Applies the activity chosen in the picker. It stops listening for further reloads, resets
     * the filters of the previous activity, rebinds the header and reloads the availabilities for
     * the current date.
     */
    private fun handleReloadIntent(intent: Intent) {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadDataReceiver)
        mainActivity = intent.getParcelableExtra("mainActivity")

        // When the picker sends no activity list, the main or first activity alone becomes the
        // filter.
        activities = intent.getParcelableArrayListExtra<Activity>("activities") ?: arrayListOf(mUserManager.getMainActivity() ?: mUserManager.getFirstActivity(this))
        serviceTypeId = null
        selectedCharacteristics = arrayListOf()

        bindCenterViews()
        loadAvailabilities(date)
    }

    /**
     * Replays the stored reservation, for example after a login.
     */
    private fun reselectService() {
        // Pops every back stack entry, including the login fragment, before reopening the summary.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        startReservation(selectedCenter, selectedDate, selectedServicesAvailabilities, selectedServiceCenter, characteristics ?: "", selectedAddress, centerPhotoUrl ?: "", selectedDisplayPlaces, selectedCount)
    }

    private fun setProgressVisible(visible: Boolean) {
        // Drives the full-page spinner, which is separate from the day spinner used by
        // setContentLoading.
        binding.centerProgressBarRl.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun requestLogin() {
        // Reached from the "logout" broadcast while this screen is resumed; the logout itself is
        // done by UserManager.
        mUserManager.logout(true, this)
    }
}
