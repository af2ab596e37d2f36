/*
 * Lets the user pick a search city in one of three ways: a tile in a grid built from the
 * "search_cities" Remote Config JSON, a result returned by SearchActivity, or the device location
 * resolved through LocationHandler. Each path ends by saving a Candidate through UserManager and
 * opening Main2Activity. onCreate inflates the binding, injects dependencies and creates the
 * location handler before the click listeners or loadCities can use them. A loader overlay covers
 * the screen while a location is requested and is hidden again on success or error.
 */
package com.welritec.anybuddy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityChooseCityBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.booking.Candidate
import com.welritec.anybuddy.network.models.booking.GeoPoint
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.services.Log
import com.welritec.anybuddy.tools.LocationHandler
import com.welritec.anybuddy.tools.OnLocationHandlerListener
import com.welritec.anybuddy.tools.SpannedGridLayoutManager
import com.welritec.anybuddy.tools.SpannedGridLayoutManager.SpanInfo
import com.welritec.anybuddy.ui.activity.booking.SearchActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

// Parses JSON into a reified generic type.
inline fun <reified T> Gson.fromJson(json: String): T = fromJson<T>(json, object : TypeToken<T>() {}.type)

class ChooseCityActivity : AppCompatActivity(), OnLocationHandlerListener, OnCitySelectedListener {
    private var cities: List<Candidate>? = null
    private lateinit var locationHandler: LocationHandler
    private lateinit var binding: ActivityChooseCityBinding

    @Inject
    lateinit var mUserManager: UserManager

    @Inject
    lateinit var logger: EventLogger

    // If Gson yields null, the grid gets no layout manager or adapter and stays empty; JSON that
    // does not parse as an array of Candidate throws out of onCreate.
    private fun loadCities() {
        val rc = FirebaseRemoteConfig.getInstance()
        val searchCities = rc.getString("search_cities")
        val cityArray = Gson()
            .fromJson(searchCities, Array<Candidate>::class.java)
        if (cityArray != null) {
            cities = cityArray.toList()
            // Span sizes come from getSpanInfo, which is called for each adapter position.
            binding.recyclerView.layoutManager =
                SpannedGridLayoutManager(
                    ::getSpanInfo,
                    2, 1f
                )
            println("defaultcity test : $cities")
            binding.recyclerView.adapter =
                CityAdapter(cities ?: ArrayList(), this, this)
            binding.recyclerView.setHasFixedSize(true)
            // The delayed post runs after the grid has had time to lay out, so fullScroll then
            // moves the outer scroll view to its top.
            binding.scrollView.postDelayed(::scrollGridOnLoad, 300)
        }
    }

    private fun getSpanInfo(position: Int): SpanInfo {
        // Positions repeat in groups of six: 10 % 6 = 4 gives SpanInfo(1, 2), while 7 % 6 = 1
        // gives SpanInfo(1, 1).
        return when (position % 6) {
            4, 0 -> {
                // items at positions 0 and 4 of each group of six take more space
                SpanInfo(1, 2)
            }
            else -> {
                SpanInfo(1, 1)
            }
        }
    }

    private fun scrollGridOnCreate() {
        binding.scrollView.fullScroll(View.FOCUS_UP)
    }

    private fun scrollGridOnLoad() {
        binding.scrollView.fullScroll(View.FOCUS_UP)
    }

    private fun onSearchClick(v: View) {
        openSearch()
    }

    private fun onCurrentLocationClick(v: View) {
        requestLocation()
    }

    private fun openSearch() {
        val intent = Intent(this, SearchActivity::class.java)
        // The result of this "city" search comes back in onActivityResult under
        // SearchActivity.REQUEST_CODE.
        intent.putExtra(SearchActivity.TYPE, "city")
        this.startActivityForResult(
            intent,
            SearchActivity.REQUEST_CODE
        )
    }

    private fun requestLocation() {
        // The loader is shown before LocationHandler is asked, since it may first request the
        // permission; the outcome arrives in onLocationChanged or onLocationError.
        setLoading(true)
        logger.logOnboardingSearch("location", null)
        locationHandler.checkAndRequestLocation()
    }

    private fun setLoading(show: Boolean) {
        binding.loaderRl.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun openMain() {
        // Hides the loader left from a location request; this activity is not finished, so it
        // stays below Main2Activity on the back stack.
        setLoading(false)
        val intent = Intent(this, Main2Activity::class.java)
        startActivity(intent)
    }

    override fun onCitySelected(city: Candidate) {
        mUserManager.saveCity(city)
        openMain()
    }

    override fun onLocationChanged(point: GeoPoint) {
        // The point is wrapped by Candidate.nearMe so that it is saved like any chosen city.
        mUserManager.saveCity(Candidate.nearMe(this, point))
        openMain()
    }

    override fun onLocationError(error: Error) {
        // Only the loader is hidden, so the user stays here and can pick a city by hand.
        setLoading(false)
        Log.d("LocationHandler", "onFailed " + error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search or a result without a Candidate extra is ignored and leaves the
        // screen unchanged.
        if (requestCode == SearchActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                val candidate = data.getParcelableExtra<Candidate>(SearchActivity.CANDIDATE)
                if (candidate != null) {
                    mUserManager.saveCity(candidate)
                    openMain()
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChooseCityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MyApp.getAppComponent().inject(this)

        // draw the status bar background in purple
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor only takes effect once translucent status is cleared and drawing of
        // system bar backgrounds is enabled.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.purple)

        locationHandler = LocationHandler(this, this)

        binding.titleTextView.text = buildHeaderSpan(this, getString(R.string.where), getString(R.string.to_look), R.color.purple)

        binding.myCityLayout.setOnClickListener { onSearchClick(it) }
        binding.nearMeLayout.setOnClickListener { onCurrentLocationClick(it) }

        loadCities()
        // A second scroll to the top, posted later than the one from loadCities.
        binding.scrollView.postDelayed(::scrollGridOnCreate, 1000)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for LocationHandler's request code are forwarded, so the handler can go on
        // once the permission answer is known.
        if (requestCode == LocationHandler.getRequestCode()) {
            locationHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
