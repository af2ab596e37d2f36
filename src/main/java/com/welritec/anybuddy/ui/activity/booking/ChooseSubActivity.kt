/*
 * Lets the user pick sub-activities of one main activity and hands the picks back through a local
 * broadcast. onCreate reads the main activity, the launch flag and any earlier picks from the
 * intent, then trims those picks to the main activity's sub-activities. The adapter reports taps
 * through onActivityTapped, which toggles entries in selectedActivities. The button at the bottom
 * calls finishWithResult, which broadcasts the picks, the main activity and the flag, then closes
 * the screen.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.databinding.ActivityChooseSubActivityBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.Activity
import javax.inject.Inject

class ChooseSubActivity : AppCompatActivity(), SubActivityRecyclerViewAdapter.DidTapSubActivityListener {

    private lateinit var binding: ActivityChooseSubActivityBinding

    @Inject
    lateinit var mUserManager: UserManager

    /**
     * Current picks; each tap replaces the whole list with a new one.
     */
    private var selectedActivities = listOf<Activity>()

    private var isLaunchedFirst = false

    private var mainActivity: Activity = UserManager().getFirstActivity(this)

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
        )
        binding.subActivityRv.layoutManager = linearLayoutManager

        // The adapter gets the list as filtered in onCreate, so this must run after that step.
        val adapter = SubActivityRecyclerViewAdapter(
                mainActivity.activities,
                this,
                selectedActivities,
                this
        )

        binding.subActivityRv.adapter = adapter
    }

    private fun finishWithResult(action: String) {
        // The main activity is sent separately, so it is dropped from the picks.
        val selectedActivities = this.selectedActivities.filter { it.id != mainActivity.id }

        val result = Intent(action)
        result.putParcelableArrayListExtra("activities", ArrayList(selectedActivities))
        result.putExtra("mainActivity", mainActivity)
        result.putExtra("isLaunchedFirst", isLaunchedFirst)
        LocalBroadcastManager.getInstance(this).sendBroadcast(result)

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseSubActivityBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // Injection must come before the block below, which reads mUserManager.
        MyApp.getAppComponent().inject(this)

        isLaunchedFirst = intent.getBooleanExtra("isLaunchedFirst", false)
        mainActivity = intent.getParcelableExtra("activity") ?: UserManager().getFirstActivity(this)
        selectedActivities = intent.getParcelableArrayListExtra("activities") ?: arrayListOf()

        // Keep each activity once per matching sub-activity
        selectedActivities = run {
            val selected = mutableListOf<Activity>()
            // With no earlier picks, stored activities are taken only where one of their
            // sub-activities has their own id; otherwise earlier picks are kept only if
            // mainActivity lists them, e.g. ids [2, 9] against sub-activities [2, 4] give [2].
            if (selectedActivities.isEmpty() && !mUserManager.getActivities().isNullOrEmpty()) {
                mUserManager.getActivities()?.forEach { activity ->
                    activity.activities.orEmpty().forEach { subActivity ->
                        if (subActivity.id == activity.id) {
                            selected.add(activity)
                        }
                    }
                }
            } else {
                selectedActivities.forEach { activity ->
                    mainActivity.activities.orEmpty().forEach { subActivity ->
                        if (activity.id == subActivity.id) {
                            selected.add(activity)
                        }
                    }
                }
            }

            selected
        }

        setupRecyclerView()

        binding.letsGoTv.setOnClickListener {
            finishWithResult("finishAndLaunchActivity")
        }

        binding.subActivityBackBtn.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onActivityTapped(activity: Activity?) {
        // Toggles by id: with picks [3, 5], tapping 5 leaves [3] and tapping 7 gives [3, 5, 7]; a
        // null tap changes nothing.
        val selected = selectedActivities.toMutableList()
        activity?.let { data ->
            selected.findLast { it.id == data.id }
                    ?.let {
                        selected.remove(it)
                    } ?: selected.add(data)
        }
        selectedActivities = selected
    }
}
