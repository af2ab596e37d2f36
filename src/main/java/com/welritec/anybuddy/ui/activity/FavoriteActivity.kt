/*
 * Shows the centers saved in UserManager in a vertical list and opens CenterActivity for a tapped
 * center. The list is rebuilt from UserManager in onCreate and again in every onResume. onResume
 * also toggles the empty-state text, so the screen matches the saved centers whenever it returns
 * to the foreground. Selecting a center sends it with the current date and time and logs the
 * choice.
 */
package com.welritec.anybuddy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.databinding.ActivityFavoriteBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.booking.CenterV2
import com.welritec.anybuddy.network.models.booking.TimeSlots
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.DateManager
import com.welritec.anybuddy.ui.activity.booking.CenterActivity
import com.welritec.anybuddy.ui.adapters.BookingListAdapter

import java.util.Date

import javax.inject.Inject

class FavoriteActivity : AppCompatActivity(), BookingListAdapter.BookingListListener {

    private lateinit var binding: ActivityFavoriteBinding

    @Inject
    lateinit var mUserManager: UserManager

    @Inject
    lateinit var logger: EventLogger

    override fun onTimeSlotSelected(center: CenterV2, slotsObject: TimeSlots) {

    }

    override fun onCenterSelected(center: CenterV2) {
        openCenter(center, DateManager.getIsoLocalDateTimeFormat().format(Date()))
    }

    override fun onError(message: String) {
        print(message)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs first, so mUserManager is set by the time setupList reads it.
        MyApp.getAppComponent().inject(this)
        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.favBackBtn.setOnClickListener {
            onBackClick(it)
        }

        setupList()
    }


    override fun onResume() {
        super.onResume()

        // A null or empty result shows the empty-state text; otherwise that text is hidden.
        val centers = mUserManager.getCenters()

        if (centers.isNullOrEmpty()) {
            binding.noClubAddedToFavTv.visibility = View.VISIBLE
        } else {
            binding.noClubAddedToFavTv.visibility = View.GONE
        }

        setupList()
    }

    /**
     * Builds a new layout manager and adapter on each call and keeps only the map's values, so a
     * saved map with three entries gives three rows in the map's iteration order.
     */
    private fun setupList() {
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val centers = ArrayList<CenterV2>()
        binding.favRv.layoutManager = manager

        val savedCenters = mUserManager.getCenters()

        if (!savedCenters.isNullOrEmpty()) {
            for (entry in  savedCenters) {
                centers.add(entry.value)
            }
        }

        val adapter = BookingListAdapter(this, centers, this, 0, true)
        binding?.favRv?.adapter = adapter
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun openCenter(center: CenterV2?, dateStr: String) {
        val intent = Intent(this, CenterActivity::class.java)
        // The center goes in the "center" extra, and the current time as an ISO local date-time
        // string goes in the "date" extra.
        intent.putExtra("center", center)
        intent.putExtra("date", dateStr)
        logger.logSlotOrClubSelected(center?.id, false)
        startActivity(intent)
    }
}
