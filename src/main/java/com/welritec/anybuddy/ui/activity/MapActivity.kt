/*
 * Shows one location taken from the launching intent on an embedded map with a custom marker, plus
 * a panel listing navigation apps that opens a directions link for that location. onCreate must
 * read the "location" parcelable before anything else, because loadMapAsync and onAppSelected both
 * read the lateinit location field. The map instance arrives asynchronously from the fragment and
 * is set up in configureMap. The app list is built by MyAdapter, which calls back into
 * onAppSelected through OnAppSelectListener.
 */
package com.welritec.anybuddy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityMapBinding
import com.welritec.anybuddy.network.models.booking.GeoPoint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MapActivity : AppCompatActivity(), OnAppSelectListener {
    private lateinit var binding: ActivityMapBinding
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var location: GeoPoint
    private var googleMap: GoogleMap? = null
    /**
     * MyAdapter indexes this array by row position, so its order is the order of rows in the
     * panel.
     */
    private val apps = arrayOf(MapApp.CITY_MAPPER, MapApp.GOOGLE_MAPS, MapApp.WAZE)



    private fun loadMapAsync(point: GeoPoint) {
        // The fragment is not looked up once the activity is finishing or destroyed; the unchecked
        // cast throws if R.id.mapView does not hold a SupportMapFragment.
        if (!isDestroyed && !isFinishing) {
            (supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).apply {
                // The map is not ready at this point; the callback runs later on the main thread,
                // and only then is the marker placed.
                getMapAsync { map ->
                    configureMap(point,map)
                }
            }
        }
    }

    private fun configureMap(point: GeoPoint,googleMap: GoogleMap) {
        googleMap.apply {
            with(uiSettings) {
                setMapToolbarEnabled(false)
                setCompassEnabled(false)
                setMyLocationButtonEnabled(false)
            }
            val latLng = LatLng(point.lat, point.lon)
            addMarker(MarkerOptions().position(latLng).icon(
                BitmapDescriptorFactory.fromResource(R.drawable.ic_marker))
            )

            // moveCamera applies the update at once, without animation, centring on the marker's
            // coordinates.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 11f)
            moveCamera(cameraUpdate)
        }
        // The field stays null until the async callback has run.
        this.googleMap = googleMap
    }

    private fun setupRecyclerView() {
        viewManager = LinearLayoutManager(this)
        viewAdapter = MyAdapter(apps,this)

        binding.recyclerView.apply {
            // The row count comes from a fixed array and never changes, which is what this flag
            // assumes.
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    /**
     * The View parameter lets this be passed as a method reference to setOnClickListener; the same
     * holds for hidePanel and showPanel.
     */
    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun hidePanel(view: View) {
        binding.applicationsLayout.isVisible = false
    }

    private fun showPanel(view: View) {
        binding.applicationsLayout.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The let block yields Unit, not null, so the run branch fires only when the extras or the
        // point are missing; return then stops onCreate before any step that reads location.
        intent?.extras?.getParcelable<GeoPoint>("location")?.let { point ->
            location = point
        } ?: kotlin.run {
            onBackPressed()
            return
        }

        loadMapAsync(location)
        setupRecyclerView()
        binding.apply {
            closeButton.setOnClickListener(::onBackButtonClick)
            closeAppsButton.setOnClickListener(::hidePanel)
            appsButton.setOnClickListener(::showPanel)
        }
    }

    override fun onAppSelected(app: MapApp) {
        // Because this when is an expression, it must cover every MapApp value, so a new value
        // needs a branch here. Each URL places the point as "lat,lon"; for example, lat 48.85 and
        // lon 2.35 give destination=48.85,2.35.
        val uri = when(app) {
            MapApp.CITY_MAPPER -> "https://citymapper.com/directions?endcoord=${location.lat},${location.lon}"
            MapApp.GOOGLE_MAPS -> "https://www.google.com/maps/dir/?api=1&destination=${location.lat},${location.lon}"
            MapApp.WAZE -> "https://www.waze.com/ul?ll=${location.lat},${location.lon}&navigate=yes&zoom=17"
        }.toUri()
        // ACTION_VIEW with an https URI lets the system pick whichever app or browser handles that
        // link.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }
}
