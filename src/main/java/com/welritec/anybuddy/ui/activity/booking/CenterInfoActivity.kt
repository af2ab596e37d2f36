/*
 * Shows one CenterV2 read from the launching Intent. The screen always fills the name, the address
 * and a map marker, and adds opening hours, amenities and an HTML description only when those are
 * present. onCreate inflates the binding, reads the extras, and calls populateCenter only if
 * "center" is present, so without it the bare layout is left. populateCenter sets the button
 * listeners and starts loadMap. It makes each optional section visible and attaches a vertical
 * RecyclerView adapter to it. The itinerary text and the marker's info window both open
 * MapActivity with the center's location.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityCenterInfoBinding
import com.welritec.anybuddy.network.models.Activity
import com.welritec.anybuddy.network.models.booking.Amenity
import com.welritec.anybuddy.network.models.booking.CenterV2
import com.welritec.anybuddy.network.models.booking.OpeningTime
import com.welritec.anybuddy.tools.UtilsKotlin
import com.welritec.anybuddy.ui.activity.MapActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class CenterInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCenterInfoBinding
    private var center: CenterV2? = null
    private var activityTypes: List<Activity>? = arrayListOf()
    /**
     * Stays null until the getMapAsync callback in loadMap assigns it.
     */
    private var map: GoogleMap? = null

    /**
     * center.location must be Parcelable for this cast to succeed. MapActivity reads it under the
     * "location" key.
     */
    private fun openMap(center: CenterV2) {
        val intent = Intent(this, MapActivity::class.java)
        intent.putExtra("location", center.location as Parcelable)
        startActivity(intent)
    }

    /**
     * The amenities views only become VISIBLE here, so the section shows only when populateCenter
     * finds a non-empty list.
     */
    private fun showAmenities(amenities: List<Amenity>) {
        // Make the amenities elements visible
        binding.facilitiesTv.visibility = View.VISIBLE
        binding.centerFacilitiesRv.visibility = View.VISIBLE

        // Setup the recyclerview
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.centerFacilitiesRv.layoutManager = layoutManager

        val adapter = AmenitiesRecyclerViewAdapter(amenities)

        binding.centerFacilitiesRv.adapter = adapter
    }

    /**
     * The map's String keys and OpeningTime values go unchanged to
     * OpeningHoursRecyclerViewAdapter, with this activity as its context.
     */
    private fun showOpeningHours(openingHours: Map<String, OpeningTime>) {
        // Make the opening hours elements visible
        binding.openingHoursTv.visibility = View.VISIBLE
        binding.openingHoursRv.visibility = View.VISIBLE

        // Setup the recyclerview
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.openingHoursRv.layoutManager = layoutManager

        val adapter = OpeningHoursRecyclerViewAdapter(openingHours, this)

        binding.openingHoursRv.adapter = adapter
    }

    private fun loadMap(center: CenterV2) {
        val location = center.location

        // Stops before touching the fragment manager when the activity is already closing.
        if (isDestroyed || isFinishing)
            return

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.center_info_map) as SupportMapFragment

        // The callback runs later, once the map is ready, and uses the center and location
        // captured here.
        mapFragment.getMapAsync { googleMap ->
            googleMap.uiSettings.isZoomControlsEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false
            val centerLocation = LatLng(location.lat, location.lon)
            googleMap.addMarker(
                MarkerOptions()
                    .position(centerLocation)
                    .icon(
                        UtilsKotlin.loadScaledBitmap(R.drawable.ic_marker, 100, 100, this)
                            ?.let { BitmapDescriptorFactory.fromBitmap(it) }
                    )
                    .title(center.name)
            )
            // Tapping the marker's title window leads to the same map screen as the itinerary
            // text.
            googleMap.setOnInfoWindowClickListener {
                openMap(center)
            }

            // Centers on the marker at zoom level 11. moveCamera jumps there without animation.
            val cameraPosition = CameraUpdateFactory.newLatLngZoom(centerLocation, 11f)
            googleMap.moveCamera(cameraPosition)
            this.map = googleMap
        }

    }

    private fun populateCenter(center: CenterV2) {
        binding.centerInfoBackBtn.setOnClickListener {
            onBackPressed()
        }

        loadMap(center)

        binding.itineraryTv.setOnClickListener { openMap(center) }

        binding.centerInfoNameTv.text = center.name
        binding.centerInfoAddressTv.text = center.formattedAddress

        val openingHours = center.openingHours
        // A null map and an empty map are treated the same: both leave the opening hours section
        // hidden.
        if (openingHours != null && openingHours.isNotEmpty()) {
            showOpeningHours(openingHours)
        }

        val amenities = center.amenities
        if (amenities != null && amenities.isNotEmpty()) {
            showAmenities(amenities)
        }

        val longDescription = center.longDescription
        if (!longDescription.isNullOrEmpty()) {
            binding.centerInfoDescriptionTv.visibility = View.VISIBLE
            binding.centerInfoDescriptionTitleTv.visibility = View.VISIBLE

            // Renders longDescription as HTML, so "<b>Open</b>" shows as a bold "Open".
            binding.centerInfoDescriptionTv.text = HtmlCompat.fromHtml(
                longDescription,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCenterInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getParcelableExtra returns null when the extra is missing, which leaves center null.
        center = intent.getParcelableExtra("center")
        activityTypes = intent.getParcelableArrayListExtra<Activity>("activityTypes")

        center?.let { populateCenter(it) }
    }
}
