/*
 * Lets the user split a booking's available places across price rows and returns the choice over a
 * local broadcast. onCreate reads the center, the service availability and any earlier choice from
 * the intent before setupRecyclerView, because the adapter is built from them. The adapter reports
 * each counter change through onPlacesChanged. That method merges the changed row into
 * selectedPlaces by priceRuleId and stores the running place total in placeCount, which reset and
 * confirm depend on.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityAddPersonBinding
import com.welritec.anybuddy.network.models.booking.CenterV2
import com.welritec.anybuddy.network.models.booking.Places
import com.welritec.anybuddy.network.models.booking.ServicesAvailabilities
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.Utils
import java.text.MessageFormat
import javax.inject.Inject

class AddPersonActivity : AppCompatActivity(), AddPersonRecyclerViewAdapter.DidTapMinusOrPlusButton {


    @Inject
    lateinit var eventLogger: EventLogger

    private lateinit var binding: ActivityAddPersonBinding

    private var center: CenterV2 = CenterV2()
    private var serviceAvailabilities: ServicesAvailabilities = ServicesAvailabilities()
    private var currentPlaces: List<Places> = listOf()
    /**
     * Placeholder over empty lists, kept when the availability has no prices, so reset can still
     * call clearSelection on it.
     */
    private var adapter: AddPersonRecyclerViewAdapter = AddPersonRecyclerViewAdapter(mutableListOf(), this, this, mutableListOf(), null, 0)
    private var selectedPlaces = arrayListOf<Places>()
    private var placeCount: Int = 0

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.addPersonRv.layoutManager = layoutManager

        serviceAvailabilities.prices?.let {
            // A missing availablePlaces count becomes 0, which leaves every plus button unable to
            // add.
            adapter = AddPersonRecyclerViewAdapter(it, this, this, currentPlaces, serviceAvailabilities.userPrices, serviceAvailabilities.availablePlaces ?: 0)
        }
        binding.addPersonRv.adapter = adapter
    }



    private fun setupClickListeners() {
        binding.addPersonBackBtn.setOnClickListener { onBackTapped(it) }
        binding.addPersonClearTv.setOnClickListener { onResetTapped(it) }
        binding.addPersonConfirmTv.setOnClickListener { onConfirmTapped(it) }
    }

    private fun onBackTapped(view: View) {
        onBackPressed()
    }

    private fun onResetTapped(view: View) {
        // Acts only when the counter shows something other than "0", so an untouched screen is
        // left as is.
        if (binding.participantsNumberTv.text != "0"){
            binding.addPersonPriceTv.text = "€0"
            binding.participantsNumberTv.text = "0"
            placeCount = 0
            binding.placeIndicatorTv.setTextColor(ContextCompat.getColor(this, R.color.black))
            // Removing every element of a snapshot empties the list without iterating it while it
            // changes.
            selectedPlaces.removeAll(selectedPlaces.toList())
            adapter.clearSelection()
        }
    }

    private fun onConfirmTapped(view: View) {
        // Only confirm once every available place has been assigned
        if (placeCount == (serviceAvailabilities.availablePlaces ?: 0)) {
            // The choice travels as the "newPlaces" extra of an "updateCart" local broadcast; when
            // the totals differ nothing is sent and the screen stays open.
            val intent = Intent("updateCart")
            intent.putExtra("newPlaces", selectedPlaces)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)


            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.getAppComponent().inject(this)
        binding = ActivityAddPersonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        center = intent.getParcelableExtra("center") ?: CenterV2()
        serviceAvailabilities = intent.getParcelableExtra("serviceAvailabilities") ?: ServicesAvailabilities()
        val placesArray: Array<Parcelable>? = intent.getParcelableArrayExtra("currentPlacesTab")
        // Any array element that is not a Places is dropped, and a missing extra gives an empty
        // list, so the adapter preloads nothing.
        currentPlaces = placesArray?.filterIsInstance<Places>() ?: emptyList()


        binding.participantsTv.text = MessageFormat.format(getText(R.string.place_available).toString(), 0)

        setupClickListeners()
        setupRecyclerView()

        binding.participantsNumberTv.text = "0"

        // Both the plural form and the number shown come from availablePlaces, 0 when absent.
        binding.placeIndicatorTv.text = resources.getQuantityString(R.plurals.place_indicator,serviceAvailabilities.availablePlaces ?: 0, serviceAvailabilities.availablePlaces ?: 0)
    }


    /**
     * price and nbPlaces are the adapter's running totals over all rows, while place is the one
     * row that just changed.
     */
    override fun onPlacesChanged(price: Int, place: Places, nbPlaces: Int) {
        binding.addPersonPriceTv.text = Utils.formatPrice(price, center.currency ?: "EUR")
        serviceAvailabilities.price = price
        serviceAvailabilities.discountPrice = price

        // A match on priceRuleId is replaced, or removed when its count fell to 0, and an
        // unmatched place is appended. Example: with [A:2], A at 0 removes A, and B at 1 then
        // gives [B:1]. Breaking right after removeAt avoids reading a shifted index.
        var alreadyRegister = false
        if (selectedPlaces.isNotEmpty()) {
            for (i in 0 until selectedPlaces.size) {
                if (selectedPlaces[i].priceRuleId == place.priceRuleId) {
                    if (place.nbPlace == 0) {
                        selectedPlaces.removeAt(i)
                    } else {
                        selectedPlaces[i] = place
                    }
                    alreadyRegister = true
                    break
                }
            }
            if (!alreadyRegister) {
                selectedPlaces.add(place)
            }
        } else {
            selectedPlaces.add(place)
        }

        // Grey once the total equals the available places, red otherwise, the same condition
        // onConfirmTapped checks.
        binding.placeIndicatorTv.setTextColor(ContextCompat.getColor(this,
            if (nbPlaces == (serviceAvailabilities.availablePlaces ?: 0))
                R.color.grey
            else
                R.color.red_favorite
        ))

        placeCount = nbPlaces
        binding.participantsNumberTv.text = nbPlaces.toString()
        binding.participantsTv.text = MessageFormat.format(getText(R.string.place_available).toString(), nbPlaces)
    }
}
