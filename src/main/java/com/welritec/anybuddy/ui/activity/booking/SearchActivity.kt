/*
 * Lets the user pick a search place, either by typing a city or by using the device location, and
 * returns it to the caller as an activity result. Typing three or more non-blank characters
 * queries the booking service, and the results are optionally filtered by the TYPE extra before
 * being listed. A tapped result or a location fix both go through onItemClick, which stores the
 * candidate under CANDIDATE, sets RESULT_OK and closes the screen. The SECOND_STYLE extra switches
 * between a white and a purple color scheme.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivitySearchBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.booking.Candidate
import com.welritec.anybuddy.network.models.booking.GeoPoint
import com.welritec.anybuddy.network.models.booking.SearchResponse
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.LocationHandler
import com.welritec.anybuddy.tools.OnLocationHandlerListener
import com.welritec.anybuddy.ui.adapters.SearchResultAdapter.OnItemClickListener
import javax.inject.Inject
import retrofit2.Call

class SearchActivity : AppCompatActivity(), OnLocationHandlerListener, OnItemClickListener {
    private lateinit var binding: ActivitySearchBinding

    /**
     * Holds the latest query call so the next keystroke can cancel it, and only its response gets
     * shown.
     */
    private var searchCall: Call<SearchResponse>? = null
    /**
     * Optional candidate type filter from the TYPE extra; null means every result is shown.
     */
    private var type: String? = null
    /**
     * True selects the white background with black text; false selects the purple background with
     * white text.
     */
    private var secondStyle: Boolean = false

    private lateinit var locationHandler: LocationHandler

    @Inject
    lateinit var mBookingService: BookingService
    @Inject
    lateinit var logger: EventLogger
    @Inject
    lateinit var mUserManager: UserManager

    companion object {
        val TYPE = "TYPE"
        val SECOND_STYLE = "SECOND_STYLE"
        val CANDIDATE = "CANDIDATE"
        val REQUEST_CODE = 22
    }

    /**
     * Shows the spinner first; onItemClick hides it after a location fix, or onLocationError hides
     * it after a failure.
     */
    private fun searchNearMe() {
        setLoading(true)
        logger.logOnboardingSearch("location", null)
        locationHandler.checkAndRequestLocation()
    }

    private fun search(query: String) {
        logger.logOnboardingSearch("search", query)
        // Cancels the earlier request, so typing "Par" and then "Pari" leaves only the "Pari"
        // results on screen.
        searchCall?.cancel()
        val call = mBookingService.search(query)
        searchCall = call
        WrapperAPI().performRequest(call) { result, err ->
            if (call.isCanceled) {
                // A newer query has replaced this one, so its result is dropped.
            } else if (err != null) {
                // The error is shown and logged, and the list keeps its previous results.
                Toast.makeText(this, err, Toast.LENGTH_LONG).show()
                logger.logAppError("SearchActivity->search", err)
            } else {
                val response: SearchResponse? = result as? SearchResponse
                if (response != null) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(this)
                    val list: List<Candidate> = response.candidateList
                    // If TYPE is set, a candidate stays only when its type equals it exactly; with
                    // no TYPE extra the whole list is kept.
                    val filteredList = type?.let { filterType -> list.filter { it.type == filterType } } ?: list
                    val textColor = if (secondStyle) { ContextCompat.getColor(this, R.color.black) }
                    else { ContextCompat.getColor(this, R.color.white) }
                    binding.recyclerView.adapter = CandidateAdapter(filteredList, this, textColor, mUserManager)
                } else {
                    // A reply that is not a SearchResponse is reported with a generic message and
                    // logged.
                    Toast.makeText(this, getString(R.string.AnErrorOccured), Toast.LENGTH_LONG).show()
                    logger.logAppError("SearchActivity->search", "(result as? SearchResponse -> null")
                }
            }
        }
    }

    /**
     * While loading, only the spinner shows, and myCityLayout, nearMeLayout and the list are
     * hidden; false reverses all four.
     */
    private fun setLoading(loading: Boolean) {
        binding.progressBarSearch?.visibility = if (loading) View.VISIBLE else View.GONE
        binding.myCityLayout?.visibility = if (loading) View.GONE else View.VISIBLE
        binding.nearMeLayout?.visibility = if (loading) View.GONE else View.VISIBLE
        binding.recyclerView?.visibility = if (loading) View.GONE else View.VISIBLE
    }

    /**
     * A location fix becomes a near-me candidate and is returned the same way as a tapped result.
     */
    override fun onLocationChanged(location: GeoPoint) {
        onItemClick(Candidate.nearMe(this, location))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before any click or text change can reach search, whose code uses the
        // injected services and logger.
        MyApp.getAppComponent().inject(this)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Read before the listeners are attached, because search reads both fields when results
        // arrive.
        type = intent.getStringExtra(TYPE)
        secondStyle = intent.getBooleanExtra(SECOND_STYLE, false)
        // Created before the near-me click listener is set, since searchNearMe calls it.
        locationHandler = LocationHandler(this, this)
        if (secondStyle) {
            binding.container.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.myCityLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.greyLight))
            binding.cityEditText.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.cityEditText.setHintTextColor(ContextCompat.getColor(this, R.color.grey))
            binding.clearButton.background = ContextCompat.getDrawable(this, R.drawable.close_grey)
            binding.loopImageView.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.greyPurple))

            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
            // light status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            binding.container.setBackgroundColor(ContextCompat.getColor(this, R.color.purple))
            binding.myCityLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black30))
            binding.cityEditText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.cityEditText.setHintTextColor(ContextCompat.getColor(this, R.color.white))
            binding.clearButton.background = ContextCompat.getDrawable(this, R.drawable.close_purple)
            window.statusBarColor = ContextCompat.getColor(this, R.color.purple)
            binding.loopImageView.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        }
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }
        binding.clearButton.setOnClickListener {
            binding.cityEditText.setText(null)
        }
        binding.nearMeLayout.setOnClickListener {
            searchNearMe()
        }
        binding.cityEditText.requestFocus()
        binding.cityEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Queries start at three characters, blank input such as three spaces is skipped,
                // and every further change sends a new query.
                if (!s.isNullOrBlank() && s.length >= 3) {
                    search(s.toString())
                }
            }
        })
    }

    /**
     * Only results carrying the location handler's request code are forwarded to it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LocationHandler.getRequestCode()) {
            locationHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * A failed fix only hides the spinner and restores the rows; no result is set and the screen
     * stays open.
     */
    override fun onLocationError(error: Error) {
        setLoading(false)
    }

    /**
     * The candidate, which may be null, goes into the result Intent under CANDIDATE before
     * onBackPressed closes the screen, so the caller receives RESULT_OK with it.
     */
    override fun onItemClick(candidate: Candidate?) {
        setLoading(false)
        val data = Intent()
        data.putExtra(CANDIDATE, candidate)
        setResult(Activity.RESULT_OK, data)
        onBackPressed()
    }
}
