/*
 * Shows a user's profile, either the signed-in user's own or another user's, and loads it in two
 * steps. loadProfile gets the User, from UserManager or from UsersService through WrapperAPI.
 * showUser fills the header and calls loadStatistics, whose result showStatistics spreads over the
 * counters, rings and horizontal lists. The two broadcast receivers are registered in onCreate and
 * unregistered in onDestroy, so they can fire while no view exists. For that reason every
 * asynchronous path reads binding and context through null checks. Taps on an activity, a partner
 * or a club feed back into the fragment through the three listener interfaces.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.FragmentProfileBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.models.User
import com.welritec.anybuddy.network.models.Statistics
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.DateManager
import com.welritec.anybuddy.tools.Utils
import com.welritec.anybuddy.ui.activity.booking.CenterActivity
import com.welritec.anybuddy.ui.fragments.login.ConnectionFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * A user's profile: picture, name, statistics by activity, partners and clubs.
 *
 * Without a "userId" argument it shows the signed-in user's own profile (the Profile tab), with
 * the menu and the modify button, or the login screen when nobody is signed in. With one it shows
 * that user's profile ("userName" is shown until the user is loaded).
 *
 * It answers two local broadcasts while alive: "logged" (loads the profile) and "updateUser" (sends
 * the "newUser" extra to the backend and, unless "setViews" is false, shows it).
 */
class ProfileFragment : Fragment(), SelectActivityListener, ShowUserProfileListener,
    ClubRecyclerViewAdapter.SelectClubListener {

    /**
     * These four are filled by the app component in onCreate, and must not be read before that.
     */
    @Inject
    lateinit var bookingService: BookingService

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var usersService: UsersService

    /**
     * Non-null only between onCreateView and onDestroyView. Network callbacks can arrive outside
     * that window and then skip their view work.
     */
    private var binding: FragmentProfileBinding? = null

    /**
     * Taken from the arguments; null means the own profile, as isOwnProfile shows.
     */
    private var userId: String? = null
    private var userName: String? = null
    /**
     * The last user shown. loadStatistics reads its id, showStatistics its levels, and
     * openModifyProfile passes it on.
     */
    private var user: User? = null
    /**
     * Null means statistics for all activities.
     */
    private var selectedActivityId: String? = null
    /**
     * Kept between statistics loads so that a selection made on it survives the reload.
     */
    private var activityAdapter: ActivityRecyclerViewAdapter? = null

    private val isOwnProfile: Boolean
        get() = userId == null

    private val loggedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The broadcast can arrive while the fragment is detached.
            if (isAdded && isOwnProfile) {
                // Popping with a null name and INCLUSIVE clears the whole child back stack, which
                // removes the ConnectionFragment that showLoginScreen added.
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                loadProfile()
            }
        }
    }

    private val updateUserReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without a "newUser" extra is ignored.
            val newUser = intent.getParcelableExtra<User>("newUser") ?: return
            sendUser(newUser, intent.getBooleanExtra("setViews", true))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because onStart and the receivers use the injected fields.
        MyApp.getAppComponent().inject(this)
        userId = arguments?.getString("userId")
        userName = arguments?.getString("userName")
        context?.let {
            // Registered here and unregistered in onDestroy, so the receivers follow the
            // fragment's life and not its view's.
            LocalBroadcastManager.getInstance(it).apply {
                registerReceiver(loggedReceiver, IntentFilter("logged"))
                registerReceiver(updateUserReceiver, IntentFilter("updateUser"))
            }
        }
    }

    override fun onDestroy() {
        context?.let {
            LocalBroadcastManager.getInstance(it).apply {
                unregisterReceiver(loggedReceiver)
                unregisterReceiver(updateUserReceiver)
            }
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Not null here, since binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropped so the fragment holds no views after they are destroyed; later callbacks then
        // find binding null and stop.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Another user's profile can be neither modified nor reach the menu.
            modifyProfileTv.visibility = if (isOwnProfile) View.VISIBLE else View.GONE
            myProfileMenuIv.visibility = if (isOwnProfile) View.VISIBLE else View.GONE
            if (!isOwnProfile) {
                myProfileTv.text = userName ?: ""
            }
            modifyProfileTv.setOnClickListener { openModifyProfile() }
            myProfileMenuIv.setOnClickListener {
                startActivity(Intent(it.context, MenuActivity::class.java))
            }
            // All four lists scroll horizontally.
            listOf(sportsPlayedRv, favouriteSurfacesRv, matesRv, centersRv).forEach {
                it.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            }
            trackScrollIndicator(matesRv, partnersScrollIndicatorIv)
            trackScrollIndicator(centersRv, centersScrollIndicatorIv)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment starts again, so the profile and its statistics are
        // loaded each time.
        if (isOwnProfile) {
            eventLogger.logMyProfile()
            // A one-shot flag, as on the other tabs: the login screen is cleared once.
            if (userManager.isActive) {
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                userManager.isActive = false
            }
            // With no Firebase user the login screen is shown and the return skips loadProfile.
            // The "logged" broadcast loads the profile later.
            if (userManager.firebaseUser == null) {
                showLoginScreen()
                return
            }
        }
        loadProfile()
    }

    private fun showLoginScreen() {
        binding?.loginFl?.visibility = View.VISIBLE
        // Checks the bottom back-stack entry so a repeated onStart does not stack a second
        // ConnectionFragment.
        if (!(childFragmentManager.backStackEntryCount > 0 && childFragmentManager.getBackStackEntryAt(0).name == "ConnectionFragment")) {
            childFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                val bundle = Bundle()
                bundle.putBoolean("isBackPossible", false)
                bundle.putInt("containerId", R.id.login_fl)
                bundle.putBoolean("isFromFragment", true)
                add(R.id.login_fl, ConnectionFragment().apply {
                    arguments = bundle
                })
                // The name "ConnectionFragment" is what the check above looks for at the bottom of
                // the stack.
                addToBackStack("ConnectionFragment")
                commit()
            }
        }
    }

    private fun loadProfile() {
        binding?.loginFl?.visibility = View.GONE
        setLoading(true)
        // Three paths: another user is fetched by id; the own user is shown from UserManager when
        // one with an id is stored, and fetched otherwise.
        val id = userId
        if (id != null) {
            loadUser(usersService.getUserWithId(id))
        } else {
            // UserManager starts with an empty user: one without an id is not loaded yet
            val storedUser = userManager.user
            if (storedUser?.id != null) {
                showUser(storedUser)
            } else {
                loadUser(usersService.getUser())
            }
        }
    }

    private fun loadUser(call: retrofit2.Call<User>) {
        WrapperAPI().performRequest(call) { result, error ->
            if (error != null) {
                showError(error)
                eventLogger.logAppError("ProfileFragment->getUser", error)
            } else if (result is User) {
                // Only the own profile is written back to UserManager; another user's data never
                // replaces the stored one.
                if (isOwnProfile) userManager.setUser(result, true)
                showUser(result)
            } else {
                // A reply that is neither an error nor a User is reported with the generic
                // message.
                showError(null)
                eventLogger.logAppError("ProfileFragment->getUser", "(result as? User) -> null")
            }
        }
    }

    private fun showUser(user: User) {
        // Stored before the binding check, so the user is kept even when the view is already gone.
        // In that case no statistics are loaded.
        this.user = user
        val binding = binding ?: return
        val context = context ?: return
        binding.usernameTv.text = user.fullName
        if (!isOwnProfile) binding.myProfileTv.text = user.fullName
        Glide.with(context).load(user.pictureUrl).placeholder(R.drawable.ic_user_placeholder).into(binding.userIv)
        binding.userDescriptionTv.text = user.description ?: ""
        binding.userDescriptionTv.visibility = if (user.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        val memberSince = memberSince(user.createdAt)
        binding.userMemberSinceTv.text = memberSince?.let { getString(R.string.profile_member_since, it) } ?: ""
        binding.userMemberSinceTv.visibility = if (memberSince == null) View.GONE else View.VISIBLE
        loadStatistics()
    }

    /**
     * "MMMM yyyy" of the account's creation day, or null when the date can't be read.
     */
    private fun memberSince(createdAt: String?): String? {
        // Only the first ten characters are parsed as yyyy-MM-dd, so anything that follows them,
        // such as a time part, is ignored. Shorter or unparsable text gives null, and the line is
        // hidden.
        if (createdAt.isNullOrEmpty() || createdAt.length < 10) return null
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(createdAt.substring(0, 10))
            date?.let { DateManager.getMonthYearFormat().format(it) }
        } catch (e: ParseException) {
            null
        }
    }

    private fun loadStatistics() {
        // The id is userId for another profile or the loaded user's id for the own one. Without
        // either, nothing is requested.
        val id = userId ?: user?.id ?: return
        setLoading(true)
        WrapperAPI().performRequest(bookingService.getStatistics(id, selectedActivityId)) { result, error ->
            setLoading(false)
            if (error != null) {
                showError(error)
                eventLogger.logAppError("ProfileFragment->getStatistics", error)
            } else if (result is Statistics) {
                showStatistics(result)
            } else {
                showError(null)
                eventLogger.logAppError("ProfileFragment->getStatistics", "(result as? Statistics) -> null")
            }
        }
    }

    private fun showStatistics(statistics: Statistics) {
        val binding = binding ?: return
        val context = context ?: return

        // Missing counts become 0.
        val nbMatchs = statistics.nbMatchs ?: 0
        val victories = statistics.victories ?: 0
        val defeats = statistics.defeats ?: 0
        // The rings and the rate use victories plus defeats, not nbMatchs, so matches with neither
        // result do not lower the rate.
        val played = victories + defeats
        binding.statsMatchNbTv.text = nbMatchs.toString()
        binding.matchPlayedNbTv.text = nbMatchs.toString()
        binding.winNbTv.text = victories.toString()
        binding.looseNbTv.text = defeats.toString()
        // Integer division truncates: 2 victories and 1 defeat give 2 * 100 / 3 = 66.
        val winRate = if (played > 0) victories * 100 / played else 0
        binding.winRateTv.text = getString(R.string.profile_win_rate, winRate)
        // The maximum is at least 1, so with nothing played the rings are empty rather than having
        // a zero maximum.
        binding.winCircularPb.progressMax = played.coerceAtLeast(1).toFloat()
        binding.winCircularPb.progress = victories.toFloat()
        binding.looseCircularPb.progressMax = played.coerceAtLeast(1).toFloat()
        binding.looseCircularPb.progress = defeats.toFloat()
        binding.winRateCircularPb.progressMax = 100f
        binding.winRateCircularPb.progress = winRate.toFloat()

        // Activities the user played, highlighted one first selected.
        val activities = (statistics.activityIds ?: listOf()).map { userManager.findActivityById(it) }
        // The adapter is rebuilt while no activity is selected. Once one is selected, the existing
        // adapter and its highlight are kept, even though the filtered statistics may list other
        // activities.
        if (activityAdapter == null || selectedActivityId == null) {
            activityAdapter = ActivityRecyclerViewAdapter(activities, this, selectedActivityId, context)
            binding.sportsPlayedRv.adapter = activityAdapter
        }
        // The most played sport is simply the first activity in the returned list.
        binding.mostPlayedSportTv.text = activities.firstOrNull()?.name ?: ""

        // The level shows only for the selected activity.
        val level = selectedActivityId?.let { id ->
            user?.levels?.firstOrNull { it.activityId == id }?.level
        }
        binding.sportLevelCv.visibility = if (selectedActivityId != null) View.VISIBLE else View.GONE
        binding.sportLevelTv.text = level ?: ""
        binding.sportLevelTv.visibility = if (level.isNullOrEmpty()) View.GONE else View.VISIBLE
        // With an activity selected but no level for it, the "no level" text replaces the level.
        binding.noLevelTv.visibility = if (selectedActivityId != null && level.isNullOrEmpty()) View.VISIBLE else View.GONE

        val surfaces = statistics.topSurfacesPlayed?.filterNotNull() ?: listOf()
        binding.favouriteSurfacesRv.adapter = FavouriteActivityRecyclerViewAdapter(surfaces)
        binding.favouriteSurfacesCv.visibility = if (surfaces.isEmpty()) View.GONE else View.VISIBLE

        val partners = statistics.partners?.filterNotNull() ?: listOf()
        // The plural uses nbPartners when the server sends it, else the number of partners
        // received; the same rule applies to centers below.
        binding.matesNbTv.text = resources.getQuantityString(R.plurals.profile_partners, statistics.nbPartners ?: partners.size, statistics.nbPartners ?: partners.size)
        binding.matesRv.adapter = MateRecyclerViewAdapter(partners, this, context)
        binding.partnersLl.visibility = if (partners.isEmpty()) View.GONE else View.VISIBLE
        binding.noPartnersLl.visibility = if (partners.isEmpty()) View.VISIBLE else View.GONE
        showMate(statistics.topPartnerVictory, binding.mostBeatenMateIv, binding.mostBeatenMateNameTv, binding.mostBeatenMateLevelTv, binding.mostBeatenMateNbMatchesTv)
        showMate(statistics.topPartnerDefeat, binding.looseMateIv, binding.looseMateNameTv, binding.looseMateLevelTv, binding.looseMateNbMatchesTv)

        val centers = statistics.centers?.filterNotNull() ?: listOf()
        binding.centersNbTv.text = resources.getQuantityString(R.plurals.profile_centers, statistics.nbCenters ?: centers.size, statistics.nbCenters ?: centers.size)
        binding.centersRv.adapter = ClubRecyclerViewAdapter(centers, this, context)
        binding.centersLl.visibility = if (centers.isEmpty()) View.GONE else View.VISIBLE
        binding.noCentersTv.visibility = if (centers.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Hides all four views when mate is null; otherwise fills them, and tapping the picture opens
     * that partner's profile.
     */
    private fun showMate(mate: Statistics.StatisticObject?, imageView: ImageView, nameView: TextView, levelView: TextView, nbMatchesView: TextView) {
        val context = context ?: return
        listOf(imageView, nameView, levelView, nbMatchesView).forEach {
            it.visibility = if (mate == null) View.GONE else View.VISIBLE
        }
        mate ?: return
        Glide.with(context).load(mate.pictureUrl).placeholder(R.drawable.ic_user_placeholder).into(imageView)
        imageView.setOnClickListener { onShowUserProfile(mate.id) }
        nameView.text = mate.name
        levelView.text = mate.level
        levelView.visibility = if (mate.level.isNullOrEmpty()) View.GONE else View.VISIBLE
        val nbMatchs = mate.nbMatchs ?: 0
        // Only counts above 1 take the plural string, so 0 reads as "0" plus the singular.
        nbMatchesView.text = "$nbMatchs ${getString(if (nbMatchs > 1) R.string.MatchesTogether else R.string.MatchTogether)}"
    }

    /**
     * The indicator shows while the list can still scroll to the right.
     */
    private fun trackScrollIndicator(recyclerView: RecyclerView, indicator: ImageView) {
        // The indicator changes only on scroll events, so until the first scroll it keeps the
        // visibility set by the layout.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                indicator.visibility = if (recyclerView.canScrollHorizontally(1)) View.VISIBLE else View.INVISIBLE
            }
        })
    }

    private fun openModifyProfile() {
        val context = context ?: return
        val intent = Intent(context, ModifyProfileActivity::class.java)
        // It falls back to the stored user when no profile has been shown yet.
        intent.putExtra("user", user ?: userManager.user)
        // putParcelableArrayListExtra needs an ArrayList, hence the copy; an empty list is sent
        // when no activity types are stored.
        intent.putParcelableArrayListExtra("activities", ArrayList(userManager.activityTypes ?: listOf()))
        startActivity(intent)
    }

    /**
     * Saves the user on the backend, then stores it and, when setViews, shows it.
     */
    private fun sendUser(newUser: User, setViews: Boolean) {
        // The user is serialised with Gson into the JSON object sent as the body.
        val body = Gson().toJsonTree(newUser).asJsonObject
        WrapperAPI().performRequest(usersService.updateUser(body)) { result, error ->
            if (error != null) {
                showError(error)
                eventLogger.logAppError("ProfileFragment->updateUser", error)
            } else if (result is User) {
                // The reply is stored as the current user even on another user's profile, but it
                // is shown only on the own one.
                userManager.setUser(result, true)
                if (setViews && isOwnProfile) showUser(result)
            } else {
                showError(null)
                eventLogger.logAppError("ProfileFragment->updateUser", "(result as? User) -> null")
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding?.profileProgressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showError(message: String?) {
        // Every error also hides the loader, so a failed request does not leave it spinning.
        setLoading(false)
        context?.let {
            Utils.showInfoMessage(it, message ?: getString(R.string.error_occurred))
        }
        // A null message is logged as "".
        eventLogger.logInAppError(message ?: "")
    }

    override fun onActivitySelected(activity: String) {
        // Selecting the selected activity again goes back to the statistics of all activities.
        selectedActivityId = if (selectedActivityId == activity) null else activity
        // The adapter gets the new selection first, then the statistics reload with it as the
        // filter.
        activityAdapter?.setSelectedId(selectedActivityId)
        activityAdapter?.refresh()
        loadStatistics()
    }

    override fun onShowUserProfile(userId: String) {
        // The user's own picture and an empty id open nothing.
        if (userId.isEmpty() || userId == userManager.user?.id || userId == this.userId) return
        // The new profile replaces this one in the container that holds this fragment's view, and
        // the back stack entry lets Back return here. Without an attached view nothing happens.
        val containerId = (view?.parent as? View)?.id ?: return
        val fragment = ProfileFragment()
        fragment.arguments = Bundle().apply { putString("userId", userId) }
        parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onClubSelected(id: String?) {
        val context = context ?: return
        // The tapped club's id, possibly null, is logged and passed to CenterActivity as
        // "centerId".
        eventLogger.logSlotOrClubSelected(id, false)
        val intent = Intent(context, CenterActivity::class.java)
        intent.putExtra("centerId", id)
        startActivity(intent)
    }
}
