/*
 * Lets the user pick sub-activities of a main activity from a list, then hands the choice back by
 * local broadcast and pops itself off a back stack. onStart reads the launch arguments and falls
 * back to the first activity from a new UserManager when no "activity" argument is given. It then
 * rebuilds the chosen list before creating the adapter. Taps arrive through onActivityTapped,
 * which toggles entries in the shared activities list, and the "let's go" button broadcasts that
 * list without the main activity. Injection in onCreate has to happen before onStart reads
 * mUserManager.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.databinding.ActivityChooseSubActivityBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.Activity
import javax.inject.Inject

class ChooseSubActivityFragment : Fragment(),
    SubActivityRecyclerViewAdapter.DidTapSubActivityListener {

    private lateinit var binding: ActivityChooseSubActivityBinding

    @Inject
    lateinit var mUserManager: UserManager

    private var isLaunchedFirst: Boolean = false
    /**
     * Picks which back stack dismissFragment pops: the parent fragment's child manager when true,
     * otherwise the host activity's.
     */
    private var isFromFragment: Boolean = false

    private var mainActivity: Activity? = null
    /**
     * Chosen sub-activities; handed to the adapter in setupRecyclerView and replaced by a new list
     * on each tap rather than changed in place.
     */
    private var activities: MutableList<Activity> = mutableListOf()

    private fun setupRecyclerView(context: Context) {
        val manager = LinearLayoutManager(context)

        binding.subActivityRv.layoutManager = manager
        binding.subActivityRv.adapter =
            SubActivityRecyclerViewAdapter(
                mainActivity?.activities,
                this,
                activities,
                context
            )
    }

    private fun dismissFragment() {
        // If the fragment has a host activity and was not opened from a fragment, the activity's
        // stack is used; otherwise the parent's child stack. With neither, fm is null and nothing
        // is popped.
        val fm = if (activity != null && !isFromFragment) {
            activity?.supportFragmentManager
        } else {
            parentFragment?.childFragmentManager
        }

        fm?.popBackStack()
    }

    private fun finishWithResult(context: Context) {
        // Drops the main activity so only sub-activities are sent; e.g. chosen [A, B, C] with main
        // B sends [A, C].
        val treated = activities.filter { it.id != mainActivity?.id }

        // Receivers of "finishAndLaunchActivity" get the list, the main activity and the
        // first-launch flag; the broadcast goes out before the fragment is popped.
        val intent = Intent("finishAndLaunchActivity").apply {
            putParcelableArrayListExtra("activities", ArrayList(treated))
            putExtra("mainActivity", mainActivity)
            putExtra("isLaunchedFirst", isLaunchedFirst)
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        dismissFragment()
    }

    // Toggles the tapped activity in the chosen list
    override fun onActivityTapped(activity: Activity?) {
        // Works on a copy and matches by id, not identity; e.g. [A, B] becomes [A] after tapping
        // B, and [A, C] after tapping C. A null tap leaves the contents unchanged.
        val subActivities = activities.toMutableList()

        activity?.let {
            val existing = subActivities.lastOrNull { it.id == activity.id }

            if (existing != null) subActivities.remove(existing)
            else subActivities.add(activity)
        }

        activities = subActivities
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills mUserManager, which onStart reads.
        MyApp.getAppComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityChooseSubActivityBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the list is rebuilt from the arguments each time and replaces
        // any taps made before; with no context nothing is set up.
        context?.let { context ->
            isLaunchedFirst = arguments?.getBoolean("isLaunchedFirst") ?: false

            isFromFragment = arguments?.getBoolean("isFromFragment") ?: false

            // The fallback uses a new UserManager, not the injected mUserManager.
            mainActivity = arguments?.getParcelable<Activity>("activity") ?: UserManager().getFirstActivity(context)

            activities = arguments?.getParcelableArrayList<Activity>("activities") ?: ArrayList()

            val choosenActivities = mutableListOf<Activity>()

            // With nothing preselected, takes each user activity whose own sub-activity list holds
            // an entry with its own id; one is added per matching entry, so repeats are possible.
            if (activities.isEmpty()) {
                if (!mUserManager.activities.isNullOrEmpty()) {
                    mUserManager.activities?.forEach { activity ->
                        activity.activities?.forEach {
                            if (it.id == activity.id) {
                                choosenActivities.add(activity)
                            }
                        }
                    }
                }
            } else {
                // Keeps only passed entries whose id is among the main activity's sub-activities;
                // e.g. [A, X] against [A, B] gives [A]. If the main activity or its list is null,
                // the result is empty.
                activities.forEach { activity ->
                    mainActivity?.activities?.forEach {
                        if (activity.id == it.id) {
                            choosenActivities.add(activity)
                        }
                    }
                }
            }

            activities = choosenActivities

            setupRecyclerView(context)

            // Listeners are set again on each start and capture this start's context.
            binding.letsGoTv.setOnClickListener {
                finishWithResult(context)
            }

            binding.subActivityBackBtn.setOnClickListener {
                dismissFragment()
            }
        }
    }
}
