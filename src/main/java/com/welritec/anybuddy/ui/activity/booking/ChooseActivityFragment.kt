/*
 * Lets the user pick an activity type from a list fetched for either a sports center or a
 * geographic location, shown in a vertical, snapping RecyclerView. onViewCreated reads the launch
 * arguments, resolves where to query from, and starts the request through WrapperAPI. Picking an
 * item that has sub-activities pushes a ChooseSubActivityFragment. A leaf item, or a
 * "finishAndLaunchActivity" local broadcast, goes to deliverResult, which either saves the choice
 * and opens Main2Activity or broadcasts "reloadData", then pops this fragment. Pushing and popping
 * both pick their fragment manager from isFromFragment, so they work on the same back stack.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityChooseTypeBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.Activity
import com.welritec.anybuddy.network.models.GetActivitiesResponse
import com.welritec.anybuddy.network.models.booking.GeoPoint
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.ui.activity.Main2Activity
import com.welritec.anybuddy.ui.activity.TutorialSheetActivity
import com.welritec.anybuddy.ui.adapters.ActivityTypeAdapter
import javax.inject.Inject
import retrofit2.Call

/**
 * Registers itself with ActivityTypeAdapter as its OnActivityTypeListener. All state fields below
 * are set from arguments in onViewCreated, and processIntent overwrites some of them.
 */
class ChooseActivityFragment : Fragment(), OnActivityTypeListener {
    private lateinit var binding: ActivityChooseTypeBinding
    private var location: GeoPoint? = null
    private var centerId: String? = null
    private var showBackButton = false
    private var showCloseButton = false
    private var isLaunchedFirst = false
    private var isFromFragment = false
    /**
     * Preselected activity. When it has sub-activities and the screen was not opened from the main
     * button, the list opens its sub-list right away.
     */
    private var mainActivity: Activity? = null
    private var isFromCenter = false
    private var isFromMainButton = false

    @Inject
    lateinit var service: BookingService

    @Inject
    lateinit var mUserManager: UserManager

    @Inject
    lateinit var mEventLogger: EventLogger

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * The selection that is passed on to the sub-activity fragment and sent out by deliverResult.
     */
    private var activities: ArrayList<Activity> = arrayListOf()

    /**
     * Registered in onViewCreated. It is unregistered after the first intent it handles, or in
     * onDestroyView.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            processIntent(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated reads the preferences and the user
        // manager.
        MyApp.getAppComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so the network callback and every view helper rely on this having
        // run first.
        binding = ActivityChooseTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("finishAndLaunchActivity"))

            // The tutorial sheet is shown in the parent fragment's child manager and then marked
            // as shown. Without a parent fragment the sheet is skipped but still marked.
            if (mSharedPreferences.getBoolean("tutorialViewShown", false).not()) {
                val fragmentManager = parentFragment?.childFragmentManager
                fragmentManager?.let { TutorialSheetActivity().show(it, TutorialSheetActivity::class.java.canonicalName) }
                mUserManager.saveTutorialShown(true)
            }

            isLaunchedFirst = arguments?.getBoolean("isLaunchedFirst") ?: false
            isFromCenter = arguments?.getBoolean("isFromCenter") ?: false
            // If no activity was passed in, the user manager's stored main activity is used
            // instead.
            mainActivity = arguments?.getParcelable("mainActivity") ?: mUserManager.mainActivity
            isFromMainButton = arguments?.getBoolean("isFromMainButton") ?: false
            isFromFragment = arguments?.getBoolean("isFromFragment") ?: false
            showBackButton = arguments?.getBoolean(SHOW_BACK_BUTTON_KEY) ?: false
            showCloseButton = arguments?.getBoolean(SHOW_CLOSE_BUTTON_KEY) ?: false
            centerId = arguments?.getString(CENTER_ID_KEY)
            location = arguments?.getParcelable(LOCATION_KEY)
            // fall back to the activities stored by the user manager
            arguments?.getParcelableArrayList<Activity>("activities")?.let {
                activities = it
            } ?: mUserManager.getActivities()?.forEach {
                activities.add(it)
            }

            // loadLocation must run before loadActivities so that the default city location is set
            // before the request is built.
            loadLocation(context)
            loadActivities(context)

            // After a fling, the nearest row is snapped into place.
            val helper: SnapHelper = LinearSnapHelper()
            helper.attachToRecyclerView(binding.recyclerView)

            if (showBackButton) {
                binding.cityTextView.text = mUserManager.getCity()?.name
                binding.backLayout.setOnClickListener(::onBackClicked)
            } else {
                binding.backLayout.visibility = View.GONE
            }

            if (showCloseButton) {
                binding.closeButton.setOnClickListener(::onCloseClicked)
                binding.closeButton.visibility = View.VISIBLE
            } else {
                binding.closeButton.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver) }
        super.onDestroyView()
    }

    private fun processIntent(intent: Intent) {
        context?.let { context ->
            activities = intent.getParcelableArrayListExtra("activities") ?: ArrayList()
            mainActivity = intent.getParcelableExtra("mainActivity") ?: mUserManager.getFirstActivity(context)
            isLaunchedFirst = intent.getBooleanExtra("isLaunchedFirst", false)
            // Unregistering before delivery makes later "finishAndLaunchActivity" broadcasts go
            // unhandled. Resetting isLaunchedFirst afterwards makes later selections broadcast a
            // reload instead of starting Main2Activity again.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
            deliverResult(activities, mainActivity)
            isLaunchedFirst = false
        }
    }

    private fun loadLocation(context: Context) {
        // A center id takes precedence, so the city location is used only when both the center id
        // and the location are missing. For example, centerId "abc" with a null location stays
        // that way, and the query goes by center.
        if (location == null && centerId == null) {
            location = mUserManager.getCityOrDefault(context).location
        }
    }

    private fun loadActivities(context: Context) {
        setProgressVisible(true)
        // Both values can still be null here only if the city from getCityOrDefault had no
        // location. In that case the fragment pops itself off the stack.
        if (centerId == null && location == null) {
            popBackStack()
        }
        fetchActivities(centerId, location, context)
    }

    private fun fetchActivities(centerId: String?, location: GeoPoint?, context: Context) {
        // The center query wins whenever a center id is present. Otherwise the location is sent as
        // "lat,lon", for example lat 48.85 and lon 2.35 give "48.85,2.35".
        val call: Call<GetActivitiesResponse> = if (centerId != null) service.getActivitiesForCenter(centerId) else service.getActivitiesForLocation("${location?.lat},${location?.lon}")
        WrapperAPI().performRequest(call) { result, error ->
            if (error != null) {
                // showError hides the progress bar and may redirect to Main2Activity.
                showError(error)
                mEventLogger.logAppError("ChooseActivityFragment->getActivityTypes(location)", error)
            } else {
                setProgressVisible(false)
                // A result that is null or not a GetActivitiesResponse is handled the same way as
                // an empty list.
                val response = result as? GetActivitiesResponse
                if (response != null) {
                    if (response.activities.isEmpty()) {
                        binding.noActivityAvailableTv.visibility = View.VISIBLE
                        // Without a close button, the user is in the first-run flow: the first
                        // activity is saved as the selection and Main2Activity is opened. The
                        // isAdded check matters because Fragment.startActivity throws when the
                        // fragment is detached.
                        if (showCloseButton.not()) {
                            mUserManager.saveActivities(listOf(mUserManager.getFirstActivity(context)))
                            val intent = Intent(context, Main2Activity::class.java)
                            if (isAdded) startActivity(intent)
                        }
                    } else {
                        setupActivityList(response.activities, context)
                    }
                } else {
                    binding.noActivityAvailableTv.visibility = View.VISIBLE
                    if (showCloseButton.not()) {
                        mUserManager.saveActivities(listOf(mUserManager.getFirstActivity(context)))
                        val intent = Intent(context, Main2Activity::class.java)
                        if (isAdded) startActivity(intent)
                    }
                }
            }
        }
    }

    private fun setupActivityList(list: List<Activity>, context: Context) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The full fetched list is stored as the activity types before it is shown.
        mUserManager.saveActivityTypes(list)
        binding.recyclerView.adapter = ActivityTypeAdapter(context, list, this)

        // The preselected activity is swapped for the list entry with the same id, and if several
        // match, the last one wins. Its sub-list then opens. For example, a stored activity with
        // id 3 and two children opens the fresh id 3 entry's sub-list.
        if (mainActivity?.activities.isNullOrEmpty().not() && isFromMainButton.not()) {
            for (activity in list) {
                if (activity.id == mainActivity?.id) {
                    mainActivity = activity
                }
            }
            // If mainActivity is null, the user manager's first activity is opened instead.
            showSubActivityFragment(mainActivity ?: mUserManager.getFirstActivity(context), context)
        }
    }

    override fun onActivitySelected(item: Activity) {
        // Items with children open a sub-list. A leaf is delivered as a one-element list with
        // itself as the main activity.
        if (item.activities.isNullOrEmpty().not()) {
            context?.let { showSubActivityFragment(item, it) }
        } else {
            deliverResult(arrayListOf(item), item)
        }
    }

    private fun showSubActivityFragment(activity: Activity, context: Context) {
        // This uses the same rule as popBackStack, so the pushed fragment sits on the stack that
        // popping works on.
        val fragmentManager = if (getActivity() != null && isFromFragment.not()) getActivity()?.supportFragmentManager else parentFragment?.childFragmentManager
        fragmentManager?.also {
            val transaction = it.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            val data = Bundle()
            data.putParcelable("activity", activity)
            data.putParcelableArrayList("activities", activities)
            data.putBoolean("isLaunchedFirst", isLaunchedFirst)
            data.putBoolean("isFromFragment", isFromFragment)
            val chooseSubActivityActivityFragment: Fragment = ChooseSubActivityFragment()
            chooseSubActivityActivityFragment.arguments = data
            // The fragment is added, not replaced, into this fragment's own container id, so this
            // list stays underneath it. The back stack entry lets the back action return here.
            transaction.add(id, chooseSubActivityActivityFragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private fun showError(error: String?) {
        setProgressVisible(false)

        context?.let {
            // A null error message is shown as the generic error string.
            Toast.makeText(it, error ?: getString(R.string.error_occurred), Toast.LENGTH_LONG).show()
            if (showCloseButton.not()) {
                mUserManager.saveActivities(listOf(mUserManager.getFirstActivity(it)))
                startActivity(Intent(it, Main2Activity::class.java))
            }
            // A null error is logged as an empty string.
            mEventLogger.logInAppError(error ?: "")
        }
    }

    private fun onBackClicked(v: View) {
        popBackStack()
    }

    private fun popBackStack() {
        // Inside another fragment, or when detached from an activity, the parent fragment's child
        // manager is used.
        val fragmentManager = if (activity != null && isFromFragment.not()) activity?.supportFragmentManager else parentFragment?.childFragmentManager
        fragmentManager?.popBackStack()
    }

    private fun onCloseClicked(v: View?) {
        popBackStack()
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun deliverResult(
        activities: ArrayList<Activity>,
        mainActivity: Activity?
    ) {
        context?.let { context ->
            if (isLaunchedFirst) {
                val intent = Intent(context, Main2Activity::class.java)
                mUserManager.saveMainActivity(mainActivity)
                mUserManager.saveActivities(activities)
                startActivity(intent)
            } else {
                val intent = Intent("reloadData")
                intent.putParcelableArrayListExtra("activities", activities)
                intent.putExtra("mainActivity", mainActivity)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
            popBackStack()
        }
    }

    companion object {
        private const val LOCATION_KEY = "location"
        private const val CENTER_ID_KEY = "centerId"
        private const val SHOW_BACK_BUTTON_KEY = "showBackButton"
        private const val SHOW_CLOSE_BUTTON_KEY = "showCloseButton"

        /**
         * Only the close-button key is public, so callers can set that flag in the arguments they
         * build.
         */
        fun getShowCloseButtonKey(): String {
            return SHOW_CLOSE_BUTTON_KEY
        }
    }
}
