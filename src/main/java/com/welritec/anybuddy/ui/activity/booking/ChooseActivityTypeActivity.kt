/*
 * Lets the user pick an activity type from a list fetched from BookingService, for either a center
 * id or a location. onCreate reads intent extras and stored UserManager values, registers a local
 * receiver for "finishAndLaunchActivity", then loadActivities picks the request to make. A
 * non-empty response fills a vertical, snapping RecyclerView; errors or empty results show a
 * message and, unless the close button is shown, save the first activity and open Main2Activity. A
 * chosen type with sub-activities opens ChooseSubActivity; a leaf type, or a received broadcast,
 * goes through sendReloadBroadcast, which hands the choice on and finishes this screen.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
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

class ChooseActivityTypeActivity : AppCompatActivity(), OnActivityTypeListener {

    /**
     * Keys for the intent extras read in readIntentExtras; the getters let other screens build
     * intents with the same keys.
     */
    companion object {
        private val locationKey = "location"
        private val centerIdKey = "centerId"
        private val showBackButtonKey = "showBackButton"
        private val showCloseButtonKey = "showCloseButton"

        fun getLocationKey(): String {
            return locationKey
        }

        fun getShowBackButtonKey(): String {
            return showBackButtonKey
        }

        fun getShowCloseButtonKey(): String {
            return showCloseButtonKey
        }

    }

    private lateinit var binding: ActivityChooseTypeBinding
    private var location: GeoPoint? = null
    private var centerId: String? = null
    private var showBackButton = false
    private var showCloseButton = false
    /**
     * Chooses the branch in sendReloadBroadcast: true starts Main2Activity with the choice saved,
     * false broadcasts it instead.
     */
    private var isLaunchedFirst = false
    /**
     * Preselected type; when it has sub-activities, showActivityList jumps straight to
     * ChooseSubActivity for it.
     */
    private var mainActivity: Activity? = null
    private var isFromCenter = false
    /**
     * When true, showActivityList does not auto-open the preselected type, so the user sees the
     * full list.
     */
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
     * Forwarded unchanged to ChooseSubActivity and replaced when a finish broadcast arrives.
     */
    private var activities = arrayListOf<Activity?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseTypeBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        MyApp.getAppComponent().inject(this)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Paired with the unregister calls in handleIntent and onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, IntentFilter("finishAndLaunchActivity"))
        // The tutorial sheet shows only while the "tutorialViewShown" preference is false or
        // missing.
        if(!mSharedPreferences.getBoolean("tutorialViewShown", false)){
            TutorialSheetActivity().show(supportFragmentManager, TutorialSheetActivity::class.java.canonicalName)
            mUserManager.saveTutorialShown(true)
        }

        // Read bundle data
        centerId = intent.getStringExtra("centerId")
        isLaunchedFirst = intent.getBooleanExtra("isLaunchedFirst", false)
        isFromCenter = intent.getBooleanExtra("isFromCenter", false)
        // With no "mainActivity" extra, the type stored in UserManager is used.
        mainActivity = intent.getParcelableExtra("mainActivity") ?: mUserManager.getMainActivity()
        isFromMainButton = intent.getBooleanExtra("isFromMainButton", false)
        // An "activities" extra replaces the list; without it, the stored activities are appended
        // to the empty list.
        intent.getParcelableArrayListExtra<Activity?>("activities")?.also {
            activities = it
        } ?: kotlin.run {
            mUserManager.getActivities()?.forEach {
                activities.add(it)
            }
        }

        // Must run before loadActivities, which depends on the centerId and location set here.
        readIntentExtras()
        loadActivities()
        // The layout manager and adapter are set later, in showActivityList, once data arrives.
        val helper = LinearSnapHelper()
        helper.attachToRecyclerView(binding.recyclerView)

        if (showBackButton) {
            binding.titleTextView.text = mUserManager.getCity()?.name
            binding.backLayout.setOnClickListener { onBackButtonClicked(it) }
        } else {
            binding.backLayout.visibility = View.GONE
        }

        if (showCloseButton) {
            binding.closeButton.setOnClickListener { onCloseButtonClicked(it) }
            binding.closeButton.visibility = View.VISIBLE
        } else {
            binding.closeButton.visibility = View.GONE
        }
    }

    /**
     * Handles the "finishAndLaunchActivity" broadcast by taking its list, main type and
     * first-launch flag and passing them on. A missing list becomes empty, and a missing main type
     * falls back to the first activity. The receiver is unregistered first, so later broadcasts
     * are not handled.
     */
    private fun handleIntent(intent: Intent?) {
        activities = intent?.getParcelableArrayListExtra<Activity?>("activities") ?: arrayListOf()
        mainActivity = intent?.getParcelableExtra("mainActivity") ?: mUserManager.getFirstActivity(this)
        isLaunchedFirst = intent?.getBooleanExtra("isLaunchedFirst", false) ?: false
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        sendReloadBroadcast("reloadData", ArrayList(activities), mainActivity)
        isLaunchedFirst = false
    }

    /**
     * The location is sent as "lat,lon"; for example lat 48.8 and lon 2.3 give "48.8,2.3".
     */
    private fun loadActivityTypes(location: GeoPoint) {
        WrapperAPI().performRequest(service.getActivitiesForLocation("${location.lat},${location.lon}")) { response, error ->
            error?.also {
                showErrorMessage(error)
                mEventLogger.logAppError("ChooseActivityTypeActivity->getActivityTypes(location)", error)
            } ?: kotlin.run {
                setLoadingVisible(false)
                (response as? GetActivitiesResponse)?.also {
                    if (it.activities.isNotEmpty()) {
                        showActivityList(it.activities)
                    } else {
                        binding.noActivityAvailableTv.visibility = View.VISIBLE
                        // With the close button shown, the screen stays open with the empty-state
                        // text. Otherwise the first activity is saved and Main2Activity opens, and
                        // this screen is not finished.
                        if (!showCloseButton) {
                            mUserManager.saveActivities(listOf(mUserManager.getFirstActivity(this)))
                            startActivity(Intent(this, Main2Activity::class.java))
                        }
                    }
                } ?: kotlin.run {
                    binding.noActivityAvailableTv.visibility = View.VISIBLE
                    if (!showCloseButton) {
                        mUserManager.saveActivities(listOf(mUserManager.getFirstActivity(this)))
                        startActivity(Intent(this, Main2Activity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Same flow as the location variant, keyed by center id instead.
     */
    private fun loadActivityTypes(centerId: String) {
        WrapperAPI().performRequest(service.getActivitiesForCenter(centerId)) { response, error ->
            error?.also {
                showErrorMessage(error)
                mEventLogger.logAppError("ChooseActivityTypeActivity->getActivityTypes(centerId)", error)
            } ?: kotlin.run {
                setLoadingVisible(false)
                (response as? GetActivitiesResponse)?.also {
                    if (it.activities.isNotEmpty()) {
                        showActivityList(it.activities)
                    } else {
                        binding.noActivityAvailableTv.visibility = View.VISIBLE
                        if(!showCloseButton){
                            mUserManager.saveActivities(listOf(mUserManager.getFirstActivity(this)))
                            startActivity(Intent(this, Main2Activity::class.java))
                        }
                    }
                } ?: kotlin.run {
                    binding.noActivityAvailableTv.visibility = View.VISIBLE
                    if(!showCloseButton){
                        mUserManager.saveActivities(listOf(mUserManager.getFirstActivity(this)))
                        startActivity(Intent(this, Main2Activity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Falls back to the user's city location only when neither a location nor a center id was
     * passed. Only if that fallback is also null does loadActivities close the screen.
     */
    private fun readIntentExtras() {
        showBackButton = intent.getBooleanExtra(showBackButtonKey, false)
        showCloseButton = intent.getBooleanExtra(showCloseButtonKey, false)
        centerId = intent.getStringExtra(centerIdKey)
        location = intent.getParcelableExtra(locationKey)
        if (location == null && centerId == null) {
            location = mUserManager.getCityOrDefault(this).location
        }
    }

    /**
     * Saves the loaded types to UserManager before showing them.
     */
    private fun showActivityList(list: List<Activity>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mUserManager.saveActivityTypes(list)
        binding.recyclerView.adapter = ActivityTypeAdapter(this, list, this)
        // Auto-opens the sub-activity screen only for a preselected type with sub-activities,
        // unless the screen was opened from the main button.
        if (!mainActivity?.activities.isNullOrEmpty() && !isFromMainButton) {
            list.forEach {
                // Swaps in the freshly loaded instance with the same id, so its current
                // sub-activities are passed on. With no match, the old object is kept.
                if (it.id == mainActivity?.id) {
                    mainActivity = it
                }
            }
            openChooseSubActivity(mainActivity ?: mUserManager.getFirstActivity(this))
        }
    }

    /**
     * A type with no sub-activities is final: it is sent back as a one-item list and as the main
     * type.
     */
    override fun onActivitySelected(item: Activity) {
        if(!item.activities.isNullOrEmpty()){
            openChooseSubActivity(item)
        } else {
            sendReloadBroadcast("reloadData", arrayListOf(item), item)
        }

    }

    /**
     * Passes the full list and the first-launch flag so ChooseSubActivity can hand back the choice
     * the same way.
     */
    private fun openChooseSubActivity(activity: Activity) {
        Intent(this, ChooseSubActivity::class.java).apply {
            putExtra("activity", activity)
            putParcelableArrayListExtra("activities", ArrayList(activities))
            putExtra("isLaunchedFirst", isLaunchedFirst)
            startActivity(this)
        }
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    private fun onCloseButtonClicked(view: View) {
        onBackPressed()
    }

    /**
     * Created when the object is constructed, so it already exists when onCreate registers it.
     */
    private val finishReceiver: BroadcastReceiver = (object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleIntent(intent)
        }
    })


    /**
     * The loader stays visible until a response or error arrives. A center id takes precedence
     * over a location.
     */
    private fun loadActivities() {
        setLoadingVisible(true)
        centerId?.also {
            loadActivityTypes(it)
        } ?: kotlin.run {
            location?.also {
                loadActivityTypes(it)
            } ?: kotlin.run {
                onBackPressed()
            }
        }
    }

    /**
     * A null error falls back to the generic string resource for the toast and is logged as an
     * empty string.
     */
    private fun showErrorMessage(error: String?) {
        setLoadingVisible(false)
        Toast.makeText(this, (error ?: getString(R.string.error_occurred)), Toast.LENGTH_LONG).show()
        if (!showCloseButton) {
            mUserManager.saveActivities(listOf(mUserManager.getFirstActivity(this)))
            startActivity(Intent(this, Main2Activity::class.java))
        }
        mEventLogger.logInAppError(error ?: "")
    }

    /**
     * On first launch the choice is saved to UserManager and Main2Activity is started. Otherwise
     * it is broadcast under identifier for listeners. This screen finishes in both cases.
     */
    private fun sendReloadBroadcast(identifier: String, activities: ArrayList<Activity?>, currentActivity: Activity?) {
        if(isLaunchedFirst){
            Intent(this, Main2Activity::class.java).apply {
                mUserManager.saveMainActivity(currentActivity)
                mUserManager.saveActivities(activities)
                startActivity(this)
            }
        } else {
            Intent(identifier).apply {
                putParcelableArrayListExtra("activities", ArrayList(activities))
                putExtra("mainActivity", currentActivity)
                LocalBroadcastManager.getInstance(this@ChooseActivityTypeActivity).sendBroadcast(this)
            }
        }
        finish()
    }


    private fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Unregisters so the receiver does not outlive the activity.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

}
