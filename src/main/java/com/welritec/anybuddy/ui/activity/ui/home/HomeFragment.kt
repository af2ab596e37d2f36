package com.welritec.anybuddy.ui.activity.ui.home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.FragmentHomeBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.models.User
import com.welritec.anybuddy.network.models.Activity
import com.welritec.anybuddy.network.models.booking.AvailabilitiesResponse
import com.welritec.anybuddy.network.models.booking.Candidate
import com.welritec.anybuddy.network.models.booking.CenterV2
import com.welritec.anybuddy.network.models.booking.Communities
import com.welritec.anybuddy.network.models.booking.GeoPoint
import com.welritec.anybuddy.network.models.booking.Paging
import com.welritec.anybuddy.network.models.booking.ServicesAvailabilities
import com.welritec.anybuddy.network.models.booking.ServicesCenter
import com.welritec.anybuddy.network.models.booking.TimeSlots
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.services.Log
import com.welritec.anybuddy.tools.DateManager
import com.welritec.anybuddy.tools.LocationHandler
import com.welritec.anybuddy.tools.OnLocationHandlerListener
import com.welritec.anybuddy.tools.UtilsKotlin
import com.welritec.anybuddy.ui.activity.WebViewActivity
import com.welritec.anybuddy.ui.activity.booking.CenterActivity
import com.welritec.anybuddy.ui.activity.booking.CenterRecyclerViewAdapter
import com.welritec.anybuddy.ui.activity.booking.ChooseActivityFragment
import com.welritec.anybuddy.ui.activity.booking.FiltersActivity
import com.welritec.anybuddy.ui.activity.booking.MoreInformationActivity
import com.welritec.anybuddy.ui.activity.booking.SearchActivity
import com.welritec.anybuddy.ui.activity.booking.SessionRecyclerViewAdapter
import com.welritec.anybuddy.ui.activity.booking.SummaryActivity
import com.welritec.anybuddy.ui.adapters.BookingListAdapter
import com.welritec.anybuddy.ui.fragments.booking.DatePickerFragment
import com.welritec.anybuddy.ui.fragments.login.ConnectionFragment
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.maps.android.clustering.ClusterManager

import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import retrofit2.Call

class HomeFragment :
    Fragment(),
    OnLocationHandlerListener,
    ClusterManager.OnClusterItemInfoWindowClickListener<CenterItem>,
    DatePickerFragment.OnDateSelectedListener,
    OnBannerClickedListener,
    SessionRecyclerViewAdapter.DidTapClubImageListener,
    SessionRecyclerViewAdapter.DidTapReservationButtonListener,
    CenterRecyclerViewAdapter.DidTapSeeMoreButtonListener,
    SessionRecyclerViewAdapter.DidTapMoreInfoButtonListener,
    FiltersActivity.DidTapOnDisplayResultTV {

    private val reloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleActivityIntent(intent)
        }
    };

    private val loggedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            resetAfterLogin(context)
        }
    };

    private val dismissReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            hideConnectionView()
        }
    };

    private var binding: FragmentHomeBinding? = null
    private lateinit var location: GeoPoint
    private var centers: List<CenterV2?> = emptyList()
    private var banners: MutableList<Banner> = arrayListOf()
    private var selectedDate: Date = Date()
    private var selectedCenter: CenterV2? = null
    private lateinit var selectedAvailabilities: ServicesAvailabilities
    private lateinit var selectedServiceCenter: ServicesCenter
    private var selectedCharacteristics: String? = null
    private var selectedAddress: String? = null
    private var selectedPicture: String? = null
    private var selectedMaxPrice: Int? = null
    private var selectedNbPlaces: Int? = null
    private var selectedDisplayPlaces = false
    private var availabilitiesCall: Call<AvailabilitiesResponse>? = null
    private lateinit var locationHandler: LocationHandler
    private var googleMap: GoogleMap? = null
    private var clusterManager: ClusterManager<CenterItem>? = null
    private var centerItems: MutableList<CenterItem> = arrayListOf()
    private var minPrice: Int? = null
    private lateinit var selectedActivity: Activity
    private var startDate: Date? = null
    private var hourLabel: String? = null
    private var dayMonthLabel: String? = null
    private var filterButtons: ArrayList<TextView> = arrayListOf()
    private var serviceTypeId: String? = null
    private var characteristics: ArrayList<String> = arrayListOf()
    private var paging: Paging? = null
    private var layoutManager: LinearLayoutManager = LinearLayoutManager(activity)
    private var searchRadius: String = "100000"
    private var loadingMore = false
    private var bookingAdapter: BookingListAdapter = BookingListAdapter(null, null, null, 0, null)
    private var priceCeiling: Int = 10000
    private var sessionAdapter: SessionRecyclerViewAdapter = SessionRecyclerViewAdapter(false, null, null, null, null, null, null, false, null, null, null, null, null, null)
    private var centerAdapter: CenterRecyclerViewAdapter = CenterRecyclerViewAdapter(null, null, null)
    private var timeSlotsByDay: List<List<TimeSlots>> = listOf()
    private var servicesByDay: List<List<ServicesAvailabilities>> = listOf()
    private var services: List<ServicesAvailabilities> = emptyList()
    private var tennisLessonsEnabled: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("tennis_lessons")
    private var lessonTabSelected: Boolean = true
    private var firstLoad: Boolean = true
    private var noAvailabilities: Boolean = false

    lateinit var mBookingService: BookingService
    lateinit var userService: UsersService
    lateinit var preferences: SharedPreferences
    lateinit var userManager: UserManager
    lateinit var mEventLogger: EventLogger

    private fun openSearch() {
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra(SearchActivity.SECOND_STYLE, true)
        startActivityForResult(intent, SearchActivity.REQUEST_CODE)
    }

    private fun refreshCenters(shouldFollowLocation: Boolean) {
        // Reorders the list in place: favourite centers and clubs the user belongs to go first
        val orderedList = centers as ArrayList<CenterV2>
        for (i in centers.indices) {
            if (userManager.getCenters().containsKey(centers[i]?.id) || userManager.clubMembers.containsKey(centers[i]?.id)) {
                val tempCenter = centers[i]
                if (tempCenter != null) {
                    orderedList.removeAt(i)
                    orderedList.add(0, tempCenter)
                    if (!userManager.getCenters().containsKey(tempCenter.id)) {
                        userManager.toggleCenter(tempCenter)
                    } else {
                        userManager.getCenters()[tempCenter.id] = tempCenter
                    }
                }
            }
        }
        // Day buckets and adapters are rebuilt after every reorder, so the session list follows
        // the new order.
        centers = orderedList
        rebuildServices()
        refreshContent(shouldFollowLocation)
    }

    private fun handleActivityIntent(data: Intent?) {
        val mainActivity = data?.getParcelableExtra<Activity>("mainActivity")
        val selectedActivities: ArrayList<Activity>? = data?.getParcelableArrayListExtra("activities")
        if (mainActivity != null) {
            userManager.saveMainActivity(mainActivity)
        }
        if (selectedActivities != null) {
            userManager.saveActivities(selectedActivities)
        }
        updateHeader()
        selectedMaxPrice = null
        serviceTypeId = null
        characteristics = arrayListOf()
        loadAvailabilities(true)
    }

    private fun updateLocation() {
        val city = userManager.getCityOrDefault(context)
        // When the saved city's name equals this string, the device location is requested.
        // Otherwise the city's stored location is used.
        if (city.name == getString(R.string.booking_list_title)) {
            locationHandler.checkAndRequestLocation()
        } else {
            location = city.location
        }
    }

    private fun sendCommunityItemBroadcast(enabled: Boolean) {
        context?.let {
            val intent = Intent("setCommunityItem")
            intent.putExtra("setCommunityItem", enabled)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    /**
     * Clears all three derived lists before rebuilding them from the current centers.
     */
    private fun separateServicesByDate() {
        services = listOf()
        timeSlotsByDay = listOf()
        servicesByDay = listOf()
        val centersTimeSlots = ArrayList<TimeSlots>()
        centers.forEach { center ->
            center?.timeSlots?.let { centersTimeSlots.addAll(it) }
        }
        if (centersTimeSlots.size > 1) {
            centersTimeSlots.sortBy { it.startDateTime }
        }
        // Builds exactly 7 buckets, one per day starting at selectedDate. Days are compared as
        // DateManager.dateFormat strings, so the time of day is ignored.
        for (i in 0..6) {
            val centersDayList = ArrayList<TimeSlots>()
            val listDate = Calendar.getInstance()
            listDate.time = selectedDate
            listDate.add(Calendar.DATE, i)
            val date = DateManager.getDateFormat().format(listDate.time)
            centersTimeSlots.forEach { timeSlots ->
                try {
                    // A slot whose start can't be parsed is logged and left out of every bucket.
                    val timeSlotsDate = DateManager.getDateFormat().parse(timeSlots.startDateTime)
                    if (DateManager.getDateFormat().format(timeSlotsDate ?: Date()) == date) {
                        centersDayList.add(timeSlots)
                    }
                } catch (ex: ParseException) {
                    println(ex.localizedMessage)
                }
            }
            // Days with no slots still get an empty list, so index i always means selectedDate
            // plus i days.
            timeSlotsByDay = timeSlotsByDay.plus(element = centersDayList)
        }
        timeSlotsByDay.forEach { dailyTimeSlots ->
            val dailyServices = ArrayList<ServicesAvailabilities>()
            dailyTimeSlots.forEach { daily ->
                dailyServices.addAll(daily.services)
            }
            servicesByDay = servicesByDay.plus(element = dailyServices)
        }
    }

    private fun refreshContentAdapters(resultSelected: Int, forceUpdate: Boolean) {
        val manager = binding?.itemList?.layoutManager
        // A new LinearLayoutManager is installed only if the RecyclerView is not already using the
        // one held here. The scroll listener casts the layout manager to LinearLayoutManager.
        if (manager != layoutManager) {
            layoutManager = LinearLayoutManager(activity)
            binding?.itemList?.layoutManager = layoutManager
        }
        // Mode 1 is the booking list, 2 the sessions list and anything else the center list. Mode
        // 2 is shown or hidden by services, the others by centers.
        if (resultSelected == 2) {
            binding?.itemList?.visibility = if (services.isNotEmpty()) View.VISIBLE else View.GONE
        } else {
            binding?.itemList?.visibility = if (centers.isNotEmpty()) View.VISIBLE else View.GONE
        }
        when (resultSelected) {
            1 -> {
                // Without forceUpdate the current adapter only gets the new centers. The adapter
                // type is not switched.
                if (forceUpdate) {
                    bookingAdapter = BookingListAdapter(
                        activity,
                        centers,
                        object : BookingListAdapter.BookingListListener {
                            override fun onTimeSlotSelected(
                                center: CenterV2?,
                                timeSlots: TimeSlots?
                            ) {
                                openCenter(center, timeSlots?.startDateTime, true)
                            }

                            override fun onCenterSelected(center: CenterV2?) {
                                openCenter(center, null, false)
                            }

                            override fun onError(message: String?) {
                                print(message)
                            }
                        },
                        Color.parseColor(userManager.getFirstActivity(context).color),
                        false
                    )
                    binding?.itemList?.adapter = bookingAdapter
                } else {
                    bookingAdapter.setCenters(centers)
                }
            }

            2 -> {
                if (forceUpdate) {
                    sessionAdapter = SessionRecyclerViewAdapter(
                        false,
                        centers,
                        selectedDate,
                        services,
                        timeSlotsByDay,
                        servicesByDay,
                        userManager.mainActivity,
                        serviceTypeId == "tennis-lessons",
                        this,
                        this,
                        this,
                        null,
                        null,
                        activity
                    )
                    binding?.itemList?.adapter = sessionAdapter
                } else {
                    sessionAdapter.updateCenters(centers)
                }
            }

            else -> {
                if (forceUpdate) {
                    centerAdapter = CenterRecyclerViewAdapter(
                        centers,
                        this,
                        activity
                    )
                    binding?.itemList?.adapter = centerAdapter
                } else {
                    centerAdapter.setCenters(centers)
                }
            }
        }

        // Clearing loadingMore here lets the scroll listener ask for the next page once results
        // are shown.
        loadingMore = false
        setLoadingState(false)
    }

    private fun setupFilterButtons() {
        binding?.sessionText?.let { filterButtons.add(it) }
        binding?.clubText?.let { filterButtons.add(it) }
        // Setting click listeners for tabs
        binding?.clubText?.setOnClickListener { onCourtsTabClick(it) }
        binding?.sessionText?.setOnClickListener { onLessonsTabClick(it) }
    }

    private fun onLessonsTabClick(view: View) {
        switchTab(true, false)
    }

    private fun onCourtsTabClick(view: View) {
        switchTab(false, false)
    }

    private fun handleAvailabilities(
        response: AvailabilitiesResponse,
        refreshFollowingLocation: Boolean
    ) {
        // When the first load of this view returns no centers, the query is retried once with
        // serviceTypeId cleared. firstLoad is cleared before the retry, so an empty retry falls
        // through and shows empty results instead of looping.
        if ((response.availabilities?.size ?: 0) < 1 && firstLoad) {
            firstLoad = false
            // noAvailabilities stays true for the rest of this view. It turns off the tennis
            // lessons/courts tab layout in refreshContent and the tennis branch in
            // onFiltersApplied.
            noAvailabilities = true
            serviceTypeId = null
            loadAvailabilities(refreshFollowingLocation)
            return
        }
        firstLoad = false

        val newCenters = response.availabilities ?: arrayListOf()
        // New results are appended to centers, so further pages keep adding to the list. A forced
        // load empties centers first, so a fresh search starts from an empty list.
        centers = centers.plus(newCenters)
        paging = response.paging
        computePriceCeiling()
        refreshCenters(refreshFollowingLocation)
        updateBanners()
    }

    private fun highlightFilter(textView: TextView) {
        for (i in filterButtons.indices) {
            if (filterButtons[i] == textView) {
                context?.let {
                    filterButtons[i].setTextColor(ContextCompat.getColor(it, R.color.white))
                    filterButtons[i].background = ContextCompat.getDrawable(it, R.drawable.plain_rounded_yellow)
                }
            } else {
                context?.let {
                    filterButtons[i].setTextColor(ContextCompat.getColor(it, R.color.greyMid))
                    filterButtons[i].background = ContextCompat.getDrawable(it, R.drawable.rounded_corner_grey_light)
                }
            }
        }
    }

    private fun showDatePicker() {
        val newFragment = DatePickerFragment.newInstance(selectedDate, false)
        newFragment.setOnDateSelectedListener(this)
        newFragment.show(childFragmentManager, DatePickerFragment.CLASS_NAME)
    }

    private fun showFilters() {
        computePriceCeiling()
        val fragment: FiltersActivity? = FiltersActivity().newInstance(
            userManager.getMainActivity() ?: userManager.getFirstActivity(activity),
            searchRadius,
            selectedMaxPrice ?: priceCeiling,
            priceCeiling,
            characteristics,
            serviceTypeId ?: "",
            true,
            null
        )
        fragment?.setListener(this)
        fragment?.show(childFragmentManager, "FiltersActivity")
    }

    /**
     * The progress bar and the content are always shown in opposite states.
     */
    private fun setLoadingState(loading: Boolean) {
        binding?.progressBar?.let {
            binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        }
        binding?.contentLayout?.let {
            binding?.contentLayout?.visibility = if (loading) View.GONE else View.VISIBLE
        }
    }

    private fun showLoginPrompt() {
        binding?.loginFragmentContainer?.visibility = View.VISIBLE
        binding?.progressBar?.visibility = View.GONE
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(loggedReceiver, IntentFilter("logged"))
        }
        // Stops here when a ConnectionFragment is already at the bottom of the child back stack,
        // so repeated prompts don't stack login screens. The "logged" receiver above is registered
        // either way.
        if (childFragmentManager.backStackEntryCount > 0 && childFragmentManager.getBackStackEntryAt(0).name == "ConnectionFragment") return
        childFragmentManager.commit {
            setReorderingAllowed(true)
            val args = Bundle().apply {
                putBoolean("isBackPossible", true)
                putInt("containerId", R.id.home_fragment_login_fragment_container)
                putBoolean("isFromFragment", true)
            }
            val fragment: Fragment = ConnectionFragment()
            fragment.arguments = args
            add(R.id.home_fragment_login_fragment_container, fragment)
            addToBackStack("ConnectionFragment")
        }
    }

    private fun updateHeader() {
        val activity = userManager.getMainActivity() ?: userManager.getFirstActivity(context)
        binding?.activityText?.text = activity.name
        binding?.activitiesCard?.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(activity.color))
        binding?.activityImage?.background = null
        if (activity.image == null) {
            binding?.activityImage?.setBackgroundResource(R.drawable.tennis_violet)
        } else {
            binding?.activityImage?.setImageURI(activity.image)
        }

    }

    private fun updateDateLabel() {
        if (DateUtils.isToday(selectedDate.time)) {
            binding?.todayFilterText?.text = getString(R.string.date_filter_default_label)
        } else {
            binding?.todayFilterText?.text = DateManager.getDayMonthFormat().format(selectedDate)
        }
    }

    /**
     * The map is cleared, so a new ClusterManager and renderer are built and wired to the map on
     * every update. The camera moves to the current location at zoom 11.
     */
    private fun updateMapMarkers(centers: List<CenterV2?>) {
        if (activity == null) return
        // Reset the map.
        centerItems.clear()
        googleMap?.clear()
        clusterManager = ClusterManager(activity, googleMap)
        clusterManager?.renderer = CenterClusterRenderer(requireActivity(), googleMap!!, clusterManager!!)
        googleMap?.setOnCameraIdleListener(clusterManager)
        googleMap?.setOnMarkerClickListener(clusterManager)
        clusterManager?.setOnClusterItemInfoWindowClickListener(this)
        // Add the places to the ClusterManager.
        for (center in centers) {
            centerItems.add(CenterItem(center))
        }
        clusterManager?.addItems(centerItems)
        clusterManager?.cluster()
        // Center the camera on the current location.
        val camera: CameraUpdate = CameraUpdateFactory.newLatLngZoom(
            LatLng(location.lat, location.lon), 11.0f
        )
        googleMap?.moveCamera(camera)
    }

    private fun updateCityLabel() {
        val city = userManager.getCityOrDefault(context)
        binding?.cityText?.text = city.name
    }

    private fun switchTab(toLesson: Boolean, forceUpdate: Boolean) {
        // Does nothing unless the tab changes or forceUpdate is set. Tennis with lessons enabled
        // reloads from the server with the matching service type. Any other activity just swaps
        // the adapter: 2 for sessions, 3 for centers.
        if (lessonTabSelected != toLesson || forceUpdate) {
            highlightFilter(
                if (toLesson) binding?.sessionText ?: TextView(context) else binding?.clubText
                    ?: TextView(context)
            )
            lessonTabSelected = toLesson
            if (userManager.mainActivity?.id == "tennis" && tennisLessonsEnabled) {
                serviceTypeId = if (toLesson) {
                    "tennis-lessons"
                } else {
                    "tennis-court-rental"
                }
                loadAvailabilities(true)
            } else {
                refreshContentAdapters(if (toLesson) 2 else 3, true)
            }
        }
    }

    private fun removeBanner(banner: Banner) {
        // The index is read before removal because notifyItemRemoved needs the position the banner
        // had.
        val position = banners.indexOf(banner)
        banners.remove(banner)
        // Storing the id keeps this banner out of later loadBanners results.
        userManager.addBanner(banner.id)
        if (position >= 0) {
            binding?.bannerList?.adapter?.notifyItemRemoved(position)
        }
        if (banners.size == 0) {
            binding?.bannerList?.visibility = View.GONE
        }
    }

    private fun updateBanners() {
        setLoadingState(false)
        val enabled = banners.isNotEmpty()
        if (enabled) {
            binding?.bannerList?.visibility = View.VISIBLE
            binding?.bannerList?.layoutManager =
                object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                    // The banner row never scrolls in either direction.
                    override fun canScrollHorizontally(): Boolean = false
                    override fun canScrollVertically(): Boolean = false
                }
            binding?.bannerList?.adapter = BannerAdapter(
                banners,
                this
            )
        } else {
            binding?.bannerList?.visibility = View.GONE
        }
        showMap(centers)
    }

    private fun refreshContent(force: Boolean) {
        addScrollListener()
        val resultsSelected: Int
        // The activity id picks the list mode and tab labels. Fitness always shows sessions.
        // Tennis shows lessons or courts only while lessons are enabled and availabilities were
        // found.
        if (userManager.mainActivity?.id == "fitness") {
            binding?.sessionText?.let { highlightFilter(it) }
            binding?.tabBarLayout?.visibility = View.VISIBLE
            binding?.sessionText?.text = context?.getString(R.string.sessions) ?: ""
            binding?.clubText?.text = "CLUBS"
            resultsSelected = 2
        } else if (userManager.mainActivity?.id == "golf") {
            // Golf gets a 50000 ceiling. Every other branch uses 10000.
            priceCeiling = 50000
            resultsSelected = 3
        } else if (userManager.mainActivity?.id == "tennis" && tennisLessonsEnabled && !noAvailabilities) {
            resultsSelected = if (serviceTypeId == "tennis-lessons") {
                binding?.sessionText?.let { highlightFilter(it) }
                2
            } else {
                1
            }
            binding?.tabBarLayout?.visibility = View.VISIBLE
            binding?.sessionText?.text = context?.getString(R.string.lessons) ?: ""
            binding?.clubText?.text = context?.getString(R.string.courts) ?: ""
            priceCeiling = 10000
        } else {
            resultsSelected = 1
            priceCeiling = 10000
        }
        refreshContentAdapters(resultsSelected, force)
    }

    /**
     * This only ever raises priceCeiling. For example, a ceiling of 10000 and a service priced
     * 12500 gives 12500. A null price counts as 0, and refreshContent resets the ceiling per
     * activity.
     */
    private fun computePriceCeiling() {
        centers.forEach { center ->
            center?.timeSlots?.forEach {
                it.services.forEach { service ->
                    if (priceCeiling < (service.price ?: 0)) {
                        priceCeiling = service.price ?: 0
                    }
                }
            }
        }
    }

    private fun rebuildServices() {
        separateServicesByDate()
        // services is the flat list of every service in the 7 day buckets. Slots outside that
        // window never reach it.
        services = listOf()
        servicesByDay.forEach { serviceDay ->
            serviceDay.forEach { servicesAvailabilities ->
                services = services.plus(servicesAvailabilities)
            }
        }
    }

    private fun loadBanners() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteBanners = remoteConfig.getString("app_banner")
        // Banners are replaced only when the remote value parses to a non-null array. Otherwise
        // the previous list stays. Ids the user already dismissed are filtered out.
        if (Gson().fromJson(remoteBanners, Array<Banner>::class.java) != null) {
            banners = Gson().fromJson(remoteBanners, Array<Banner>::class.java)
                .toList()
                .filter { !userManager.getBanners().contains(it.id) }
                .toMutableList()
        }
    }

    private fun loadCommunities() {
        WrapperAPI().performRequest(
            mBookingService.getCommunities(
                userManager.getCity()?.location.toString(),
                userManager.getMainActivity()?.id
            )
        ) { response, errorMessage ->
            run {
                if (errorMessage != null) {
                    mEventLogger.logInAppError(errorMessage)
                    mEventLogger.logAppError("HomeFragment->getCommunities", errorMessage)
                    sendCommunityItemBroadcast(false)
                } else {
                    setLoadingState(false)
                    val communities = (response as? Communities)?.data
                    if (!communities.isNullOrEmpty()) {
                        sendCommunityItemBroadcast(true)
                    } else {
                        sendCommunityItemBroadcast(false)
                    }
                }
            }
        }
    }

    private fun loadUser() {
        WrapperAPI().performRequest(userService.getUser()) { response, errorMessage ->
            run {
                if (errorMessage != null) {
                    context?.let {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                    mEventLogger.logAppError("HomeFragment->getUser", errorMessage)
                } else {
                    (response as? User)?.let {
                        userManager.setUser(it, true)
                        // Replays the reservation saved in onReservationTap once the user is
                        // loaded, so the booking continues after login. selectedAvailabilities and
                        // selectedServiceCenter are lateinit and must already be set by
                        // onReservationTap.
                        onReservationTap(
                            selectedCenter ?: CenterV2(),
                            startDate,
                            selectedAvailabilities,
                            selectedServiceCenter,
                            selectedCharacteristics ?: "",
                            selectedAddress,
                            selectedPicture ?: "",
                            selectedDisplayPlaces,
                            selectedNbPlaces
                        )
                    } ?: run {
                        context?.let {
                            Toast.makeText(context, it.getString(R.string.AnErrorOccured), Toast.LENGTH_LONG)
                                .show()
                        }
                        mEventLogger.logAppError(
                            "HomeFragment->getUser",
                            "(result as? User -> null"
                        )
                    }
                }
            }
        }
    }

    private fun hideConnectionView() {
        binding?.loginFragmentContainer?.visibility = View.GONE
    }

    /**
     * Returns early when the fragment is not added, since childFragmentManager needs an attached
     * fragment.
     */
    private fun showMap(centers: List<CenterV2?>) {
        if (!isAdded) return
        var mapFragment =
            childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync { onMapReady(centers, it) }
    }

    private fun onMapReady(centers: List<CenterV2?>, map: GoogleMap?) {
        if (map == null) {
            Toast.makeText(activity, getString(R.string.error_occurred), Toast.LENGTH_SHORT).show()
            return
        }
        // The my-location layer and button are turned on only when both location permissions are
        // granted.
        if (ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED &&

            ContextCompat.checkSelfPermission(requireContext(), ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            map.isMyLocationEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = true
        }
        map.uiSettings.isCompassEnabled = false
        map.setInfoWindowAdapter(CenterInfoWindowAdapter(context))
        googleMap = map
        updateMapMarkers(centers)
    }

    // Fitness and tennis lessons load a whole week at once, so they never follow a next link.
    private fun pagesByNextLink() = userManager.getMainActivity()?.id != "fitness" && serviceTypeId != "tennis-lessons"

    private fun addScrollListener() {
        binding?.itemList?.clearOnScrollListeners()
        binding?.itemList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                paging?.let {
                    if (it.next != null && !loadingMore && pagesByNextLink()) {
                        val visibleItemCount: Int =
                            binding?.itemList?.layoutManager?.itemCount ?: 0
                        val pastVisibleItemCount: Int =
                            (binding?.itemList?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        // Asks for the next page when the last visible row is within 8 of the item
                        // count. With 20 items, a last visible position of 12 triggers it (12 + 8
                        // >= 20). A position of 11 does not.
                        if ((pastVisibleItemCount + 8) >= visibleItemCount) {
                            // An empty list never pages. loadingMore blocks repeat requests until
                            // refreshContentAdapters or an error clears it.
                            if (visibleItemCount > 0) {
                                loadingMore = true
                                loadAvailabilities(false)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * The "logged" receiver is one-shot, so it is removed first. Popping the whole child back
     * stack removes the login screen before the user is fetched.
     */
    private fun resetAfterLogin(context: Context) {
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(loggedReceiver)
        childFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        loadUser()
    }

    private fun toggleListMap() {
        binding?.switchModeButton?.isSelected = !(binding?.switchModeButton?.isSelected == true)
        if (binding?.switchModeButton?.isSelected == true) {
            binding?.mapViewContainer?.visibility = View.VISIBLE
            binding?.switchImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.list
                )
            )
            binding?.switchText?.text = getString(R.string.list)
        } else {
            binding?.mapViewContainer?.visibility = View.GONE
            binding?.switchImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.map
                )
            )
            binding?.switchText?.text = getString(R.string.map)
        }
    }

    private fun onActivityClick(v: View) {
        showChooseActivity()
    }

    private fun onSearchClick(v: View) {
        openSearch()
    }

    private fun onDateClick(v: View) {
        showDatePicker()
    }

    private fun onFiltersClick(v: View) {
        showFilters()
    }

    private fun onToggleClick(v: View) {
        toggleListMap()
    }

    private fun showChooseActivity() {
        binding?.loginFragmentContainer?.visibility = View.VISIBLE
        binding?.progressBar?.visibility = View.GONE
        childFragmentManager.commit {
            setReorderingAllowed(true)
            val args = Bundle().apply {
                putBoolean(ChooseActivityFragment.getShowCloseButtonKey(), userManager.mainActivity != null)
                putBoolean("isLaunchedFirst", false)
                putBoolean("isFromFragment", true)
            }
            val fragment: Fragment = ChooseActivityFragment()
            fragment.arguments = args
            add(R.id.home_fragment_login_fragment_container, fragment)
            addToBackStack(null)
        }
    }

    fun openCenter(center: CenterV2?, date: String?, isSlot: Boolean) {
        // The reload receiver is dropped while the center screen is open. onResume registers it
        // again.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(reloadReceiver)
        }
        val intent = Intent(activity, CenterActivity::class.java)
        intent.putExtra("serviceTypeId", serviceTypeId)
        intent.putExtra("characteristics", characteristics)
        intent.putExtra("center", center)
        intent.putExtra("date", date)
        mEventLogger.logSlotOrClubSelected(center?.id, isSlot)
        startActivity(intent)
    }

    override fun onViewClicked(banner: Banner) {
        mEventLogger.logBannerAvailabilities(banner.id, "click")
        banner.url?.let {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", it)
            }
            startActivity(intent)
        }
        // Warning banners stay after a click. Every other type is dismissed once opened.
        if (banner.type != "warning") {
            removeBanner(banner)
        }
    }

    fun loadAvailabilities(forceRefresh: Boolean) {
        var timeIn: Int?
        if (forceRefresh) {
            setLoadingState(true)
            centers = arrayListOf()
            paging = null
        }
        // The tab bar stays hidden while loading. refreshContent shows it again for fitness and
        // for tennis with lessons enabled.
        binding?.tabBarLayout?.visibility = View.GONE
        val query: String? = UtilsKotlin.joinActivityIds(
            activities = userManager.getActivities()
                ?: listOf(userManager.mainActivity ?: userManager.getFirstActivity(context)),
            userManager = userManager,
            context = context
        )
        val characteristicsQuery = UtilsKotlin.joinCharacteristics(characteristics)
        val endDateDate = Calendar.getInstance()

        mEventLogger.logHomeAvailabilities(location.toString(), userManager.getFirstActivity(context).id, DateManager.getDateFormat().format(selectedDate), DateManager.getHourMinuteFormat().format(selectedDate))

        val totalQuery: Call<AvailabilitiesResponse> =
            if (this.paging != null && !this.paging!!.next.isNullOrEmpty() && pagesByNextLink()) {
                mBookingService.getNextAvailabilities(paging?.next)
            } else {
                // The window runs from selectedDate to the end of a day. Fitness and tennis
                // lessons add 6 days, so a Monday start ends Sunday at T23:59. Every other case
                // ends the same day at T23:59, with timeIn 8.
                endDateDate.time = selectedDate

                if (userManager.getMainActivity()?.id == "fitness") {
                    timeIn = null
                    endDateDate.add(Calendar.DATE, 6)
                } else if (userManager.getMainActivity()?.id == "tennis" && tennisLessonsEnabled && serviceTypeId == "tennis-lessons") {
                    timeIn = null
                    endDateDate.add(Calendar.DATE, 6)
                } else {
                    timeIn = 8
                }
                mBookingService.getAvailabilities(
                    location.toString(), searchRadius, query, DateManager.getIsoLocalDateTimeFormat().format(selectedDate), "${DateManager.getDateFormat().format(endDateDate.time)}T23:59", minPrice,
                    selectedMaxPrice, null, serviceTypeId, characteristicsQuery,
                    null, timeIn
                )
            }
        availabilitiesCall?.cancel()
        availabilitiesCall = totalQuery
        WrapperAPI().performRequest(
            totalQuery
        ) { response, errorMessage ->
            run {
                if (errorMessage != null) {
                    loadingMore = false
                    if (availabilitiesCall == null || availabilitiesCall == totalQuery) {
                        setLoadingState(false)
                    }
                    context?.let {
                        Toast.makeText(context, "Error: $errorMessage", Toast.LENGTH_SHORT).show()
                    }
                    mEventLogger.logInAppError(errorMessage)
                    mEventLogger.logAppError("HomeFragment->getAvailabilities", errorMessage)
                } else {
                    (response as? AvailabilitiesResponse)?.let {
                        handleAvailabilities(it, forceRefresh)
                    } ?: run {
                        context?.let {
                            Toast.makeText(context, "Error: " + it.getString(R.string.AnErrorOccured), Toast.LENGTH_SHORT).show()
                        }
                        mEventLogger.logAppError("HomeFragment->getAvailabilities", "(result as? AvailabilitiesResponse -> null")
                    }
                }
            }
        }
        // Communities are fetched again on every availabilities request, including page loads.
        loadCommunities()
    }

    override fun onClubImageTap(club: CenterV2?, selectedDate: Date?, displayReservation: Boolean) {
        openCenter(club, null, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == android.app.Activity.RESULT_OK) {
            selectedMaxPrice = null
            if (requestCode == SearchActivity.REQUEST_CODE && data != null) {
                val city = data.getParcelableExtra<Candidate>(SearchActivity.CANDIDATE)
                if (city != null) {
                    userManager.saveCity(city)
                    location = city.location
                    updateCityLabel()
                    selectedMaxPrice = null
                    serviceTypeId = null
                    characteristics = arrayListOf()
                    // An empty intent changes no activities. It only resets filters and forces a
                    // reload.
                    handleActivityIntent(Intent())
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        locationHandler = LocationHandler(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.getAppComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentHomeBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    /**
     * The reload receiver is removed with the view too. All three receivers are removed in
     * onPause.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(reloadReceiver)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        // Cancels and forgets the pending availabilities request when the fragment pauses.
        availabilitiesCall?.cancel()
        availabilitiesCall = null
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(loggedReceiver)
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(dismissReceiver)
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(reloadReceiver)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationHandler.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(loggedReceiver, IntentFilter("logged"))
            // The login screen's back button sends "back"; the prompt's container is hidden then.
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(dismissReceiver, IntentFilter("back"))
            // A login completed while paused is handled here instead of through the broadcast.
            // Only when there is none is the reload receiver registered.
            if (userManager.isActive) {
                resetAfterLogin(it)
                userManager.isActive = false
            } else {
                LocalBroadcastManager.getInstance(it)
                    .registerReceiver(reloadReceiver, IntentFilter("reloadData"))
            }
        }
        // A forced load cancelled by onPause never answers, so it starts again here.
        if (availabilitiesCall == null && binding?.progressBar?.visibility == View.VISIBLE) {
            loadAvailabilities(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.activitiesCard?.setOnClickListener(::onActivityClick)
        binding?.searchContainer?.setOnClickListener(::onSearchClick)
        binding?.todayCard?.setOnClickListener(::onDateClick)
        binding?.otherCard?.setOnClickListener(::onFiltersClick)
        binding?.switchModeButton?.setOnClickListener(::onToggleClick)

        // location must be set before loadAvailabilities, which reads this lateinit field.
        // updateLocation may replace it afterwards.
        location = userManager.getCityOrDefault(context).location

        updateCityLabel()
        updateHeader()
        updateDateLabel()
        binding?.otherFilterText?.text = getString(R.string.booking_filters_button)
        loadBanners()
        setupFilterButtons()
        updateLocation()
        // Only tennis and fitness start on the lessons tab. Tennis also starts with the lessons
        // service type while lessons are enabled.
        if (userManager.mainActivity?.id != "tennis" && userManager.mainActivity?.id != "fitness") {
            serviceTypeId = null
            lessonTabSelected = false
        } else {
            if (tennisLessonsEnabled && userManager.mainActivity?.id == "tennis") {
                serviceTypeId = "tennis-lessons"
            }
            lessonTabSelected = true
        }
        // Resetting these lets the empty-result retry in handleAvailabilities fire once per
        // created view.
        firstLoad = true
        noAvailabilities = false

        // Without a main activity, the chooser is shown instead of loading results.
        if (userManager.getMainActivity() != null) {
            loadAvailabilities(true)
        } else {
            showChooseActivity()
        }
    }

    /**
     * Falls back to the saved city's location and still loads results.
     */
    override fun onLocationError(error: Error) {
        location = userManager.getCityOrDefault(activity).location
        loadAvailabilities(true)
        mEventLogger.logInAppError(error.message ?: "")
    }

    override fun onCloseClicked(banner: Banner) {
        mEventLogger.logBannerAvailabilities(banner.id, "dismiss")
        removeBanner(banner)
    }

    override fun onSeeMoreButtonTapped(center: CenterV2) {
        openCenter(center, null, false)
    }

    override fun onMoreInfoTap(htmlText: String?) {
        val intent = Intent(activity, MoreInformationActivity::class.java)
        intent.putExtra("htmlText", htmlText)
        startActivity(intent)
    }

    override fun onDateSelected(date: Date, formattedDate: String) {
        // A null date means now.
        selectedDate = date ?: Date()
        updateDateLabel()
        loadAvailabilities(true)
    }

    override fun onFiltersApplied(
        serviceTypeId: String?,
        characteristics: ArrayList<String>,
        searchRadius: String?,
        maxPrice: Int?,
        resetFilters: Boolean
    ) {
        // The filters screen gets "" when serviceTypeId is null, so "" coming back is turned back
        // into null.
        this.serviceTypeId = if (serviceTypeId == "") {
            null
        } else {
            serviceTypeId
        }
        this.characteristics = characteristics
        this.searchRadius = searchRadius ?: "100000"
        // A minimum price of 0 is sent only together with a maximum price. Otherwise both stay
        // null.
        minPrice = if (maxPrice != null) 0 else null
        selectedMaxPrice = maxPrice

        val isTennisLesson: Boolean
        if (userManager.getMainActivity()?.id == "tennis" && tennisLessonsEnabled && !noAvailabilities) {
            // For tennis, an empty service type falls back to the one for the current tab. The
            // forced switchTab below then reloads.
            if (lessonTabSelected) {
                if (this.serviceTypeId == null) {
                    this.serviceTypeId = "tennis-lessons"
                }
            } else {
                if (this.serviceTypeId == null) {
                    this.serviceTypeId = "tennis-court-rental"
                }
            }
            isTennisLesson = this.serviceTypeId == "tennis-lessons"
            switchTab(isTennisLesson, true)
        } else if (!resetFilters) {
            loadAvailabilities(true)
        }
    }

    /**
     * Only stores the new location in the saved city. Nothing is reloaded here.
     */
    override fun onLocationChanged(updatedLocation: GeoPoint) {
        location = updatedLocation
        val newCity = userManager.getCityOrDefault(activity)
        newCity.location = updatedLocation
        userManager.saveCity(newCity)
    }

    override fun onClusterItemInfoWindowClick(item: CenterItem?) {
        item?.center?.let { openCenter(it, null, false) }
    }

    override fun onReservationTap(
        center: CenterV2,
        selectedDate: Date?,
        availabilities: ServicesAvailabilities?,
        selectedServiceCenter: ServicesCenter,
        selectedCharacteristics: String?,
        selectedAddress: String?,
        selectedPicture: String?,
        selectedDisplayPlaces: Boolean?,
        selectedNbPlaces: Int?
    ) {
        context?.let {
            selectedActivity = UtilsKotlin.getActivityForServiceType(
                serviceTypeId = selectedServiceCenter.serviceTypeId,
                center = center,
                userManager = userManager,
                context = it
            )
        }
        startDate = selectedDate
        dayMonthLabel = DateManager.getFullDateFormat().format(selectedDate)
        hourLabel = DateManager.getHourMinuteFormat().format(selectedDate)
        this.selectedCenter = center
        this.selectedAvailabilities = availabilities ?: ServicesAvailabilities()
        this.selectedServiceCenter = selectedServiceCenter
        this.selectedCharacteristics = selectedCharacteristics
        this.selectedAddress = selectedAddress
        this.selectedPicture = selectedPicture
        this.selectedNbPlaces = selectedNbPlaces
        this.selectedDisplayPlaces = selectedDisplayPlaces ?: false
        // Without a signed-in user the selection stays stored above. loadUser replays it after
        // login through resetAfterLogin.
        if (userManager.getFirebaseUser() != null) {
            activity?.let { act ->
                SummaryActivity.start(
                    act,
                    center,
                    selectedPicture ?: "",
                    selectedServiceCenter.id,
                    selectedServiceCenter.name,
                    this.selectedAvailabilities,
                    this.selectedAvailabilities.duration,
                    selectedActivity,
                    selectedDate,
                    selectedAddress ?: "",
                    selectedCharacteristics ?: "",
                    null
                )
            }
        } else {
            showLoginPrompt()
        }
    }

    /**
     * One view is inflated once and reused for every marker, with title and snippet rewritten on
     * each call.
     */
    class CenterInfoWindowAdapter(context: Context?) : GoogleMap.InfoWindowAdapter {
        private val view: View =
            LayoutInflater.from(context).inflate(R.layout.custom_info_contents, null)

        override fun getInfoWindow(marker: Marker): View {
            view.findViewById<TextView>(R.id.title).text = marker.title
            view.findViewById<TextView>(R.id.snippet).text = marker.snippet

            return view
        }

        /**
         * Returns null because getInfoWindow already supplies the whole window, and Google Maps
         * calls this only when getInfoWindow returns null.
         */
        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }

    companion object {
        private const val TAG = "HomeFragment"
    }
}
