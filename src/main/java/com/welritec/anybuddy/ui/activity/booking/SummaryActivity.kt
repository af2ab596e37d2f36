/*
 * Runs the payment screen of one booking. onCreate reads the slot from the intent extras and fills
 * the static views. It then either creates a cart on the backend or, when a cart came in the
 * extras, loads the wallet credit. Every cart the backend returns replaces the cart field and is
 * redrawn by renderCart. Saved cards are reloaded on each resume, and pay sends the chosen card,
 * or a new one, to the cart's checkout. A PAID result opens the reservation and closes the screen;
 * any other outcome is logged and reported, through an update pop-up when a saved card was used.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.razir.progressbutton.ProgressParams
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivitySummaryBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.Activity
import com.welritec.anybuddy.network.models.CartRequest
import com.welritec.anybuddy.network.models.CartResponse
import com.welritec.anybuddy.network.models.Source
import com.welritec.anybuddy.network.models.TypeReservation
import com.welritec.anybuddy.network.models.Wallet
import com.welritec.anybuddy.network.models.booking.CenterV2
import com.welritec.anybuddy.network.models.booking.Places
import com.welritec.anybuddy.network.models.booking.ServicesAvailabilities
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WalletVoucherService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.DateManager
import com.welritec.anybuddy.tools.Utils
import com.welritec.anybuddy.ui.activity.voucher.AddDiscountActivity
import com.welritec.anybuddy.ui.adapters.PriceDetailsRecyclerViewAdapter
import im.crisp.client.ChatActivity
import java.util.Date
import javax.inject.Inject

/**
 * Booking summary and payment. It shows the chosen slot, creates the cart on the backend (or uses
 * the one it is given, e.g. to join a match), shows the cart's price details, participants,
 * discounts and wallet credit, lets the user pick a saved card, and pays through the cart's
 * checkout. A paid cart opens its reservation.
 */
class SummaryActivity : AppCompatActivity(), ChangePaymentMethodDelegate, UpdateCardListener {

    /**
     * The app component fills the injected fields in onCreate, before any view is bound.
     */
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var bookingService: BookingService

    @Inject
    lateinit var usersService: UsersService

    @Inject
    lateinit var walletVoucherService: WalletVoucherService

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    // CartLoadingListener hides the loading indicator through this binding.
    lateinit var binding: ActivitySummaryBinding

    /**
     * Slot data copied from the intent by readExtras; missing extras fall back to empty values, so
     * the rendering code reads no null strings.
     */
    private var center: CenterV2 = CenterV2()
    private var picture: String = ""
    private var serviceId: String = ""
    private var serviceName: String = ""
    private var availabilities: ServicesAvailabilities = ServicesAvailabilities()
    private var duration: Int = 0
    private var activity: Activity? = null
    private var date: Date? = null
    private var address: String = ""
    private var characteristics: String = ""

    /**
     * The backend cart. It is null until createCart answers or the intent provides one. After
     * that, each cart returned by the update, the discount screen and the checkout replaces it.
     */
    private var cart: CartResponse? = null
    /**
     * Participants chosen in AddPersonActivity; the list is empty until that screen's first
     * broadcast.
     */
    private var places: ArrayList<Places> = arrayListOf()
    /**
     * Saved cards from the last getCustomerSources answer.
     */
    private var sources: List<Source> = listOf()
    // null means a new card.
    private var selectedSource: Source? = null
    /**
     * Sent at checkout only when paying with a new card.
     */
    private var saveCard = false
    private var conditionsAccepted = false
    /**
     * True while a checkout is in flight, so a second tap on either pay button does nothing.
     */
    private var paying = false

    /**
     * AddPersonActivity broadcasts the places chosen for each price rule; they are written into
     * the cart's item.
     */
    private val updateCartReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent, or one without "newPlaces", is ignored.
            val newPlaces = intent?.getParcelableArrayListExtra<Places>("newPlaces") ?: return
            updatePlaces(newPlaces)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.getAppComponent().inject(this)
        binding = ActivitySummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // readExtras must run first, since every bind step reads the fields it sets. renderCart
        // runs before any cart exists and then shows the slot's own price.
        readExtras()
        bindMainInformation()
        bindListeners()
        bindParticipants()
        renderCart()

        // The receiver is registered once the views exist, since updatePlaces writes to them;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateCartReceiver, IntentFilter("updateCart"))

        // A given cart (joining a match) is used as it is; otherwise the slot's cart is created.
        if (cart == null) createCart() else loadWallet()
    }

    override fun onResume() {
        super.onResume()
        // Cards are reloaded on every resume, so a card changed in MyCardActivity shows here.
        loadSources()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateCartReceiver)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AddDiscountActivity returns the cart with its discount applied.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A result without a cart leaves the current cart in place.
            data?.getParcelableExtra<CartResponse>("cartResponse")?.let {
                cart = it
                renderCart()
            }
        }
    }

    private fun readExtras() {
        // Each missing extra leaves its field at the default given here; a null cart makes
        // onCreate create one.
        center = intent.getParcelableExtra("center") ?: CenterV2()
        picture = intent.getStringExtra("picture") ?: ""
        serviceId = intent.getStringExtra("serviceId") ?: ""
        serviceName = intent.getStringExtra("serviceName") ?: ""
        availabilities = intent.getParcelableExtra("availabilities") ?: ServicesAvailabilities()
        duration = intent.getIntExtra("duration", 0)
        activity = intent.getParcelableExtra("activity")
        // A missing date leaves date null, which hides the date line and sends an empty start time
        // when the cart is created.
        date = intent.getSerializableExtra("date") as? Date
        address = intent.getStringExtra("address") ?: ""
        characteristics = intent.getStringExtra("characteristics") ?: ""
        cart = intent.getParcelableExtra("cart")
    }

    private fun bindMainInformation() {
        binding.loginFragmentContainer.visibility = View.GONE
        // Image loads are skipped once the activity is finishing.
        if (!isFinishing) {
            if (picture.isNotEmpty()) {
                Glide.with(this).load(picture).into(binding.summaryCenterIv)
            }
            activity?.image?.let { Glide.with(this).load(it).into(binding.summaryActivityIv) }
        }

        binding.summaryServiceNameTv.text = if (serviceName.isNotEmpty()) serviceName else center.name
        binding.summaryDateTv.text = date?.let {
            // Example: a 90-minute slot reads as the full date, a dash, the hour and minute, then
            // "(90 min)"; a duration of 0 drops the suffix.
            val day = "${DateManager.getFullDateFormat().format(it)} - ${DateManager.getHourMinuteFormat().format(it)}"
            if (duration > 0) "$day ($duration min)" else day
        } ?: ""
        binding.summaryDateTv.visibility = if (date == null) View.GONE else View.VISIBLE
        // An empty address extra falls back to the centre's formatted address.
        binding.summaryAddressTv.text = if (address.isNotEmpty()) address else center.formattedAddress
        binding.summaryCharacteristicsTv.text = characteristics
        binding.summaryCharacteristicsTv.visibility = if (characteristics.isEmpty()) View.GONE else View.VISIBLE

        // The centre's promises, each shown only when the centre makes it.
        binding.certifiedLl.visibility = if (center.certified == true) View.VISIBLE else View.GONE
        binding.certifiedTv.text = getString(R.string.certified_center)
        binding.instantConfirmationLl.visibility = if (center.instantBook == true) View.VISIBLE else View.GONE
        binding.instantConfirmationTv.text = getString(R.string.instant_confirmation)
        binding.accessCodeLl.visibility = if (center.hasAccessCode == true) View.VISIBLE else View.GONE
        binding.accessCodeTv.text = getString(R.string.access_code_sent)
        binding.instructionsLl.visibility = if (center.hasInstruction == true) View.VISIBLE else View.GONE
        binding.instructionsTv.text = getString(R.string.instructions_sent)

        val importantMessage = center.importantMessage
        // A null or blank message hides the whole card.
        binding.additionalInformationCv.visibility = if (importantMessage.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.additionalInformationTv.text = importantMessage ?: ""

        // The slot's own condition wins over the centre's.
        val cancellation = availabilities.cancellationCondition?.takeIf { it.isNotBlank() } ?: center.cancelationCondition
        // When neither the slot nor the centre gives a condition, the card is hidden.
        binding.cancellationConditionCv.visibility = if (cancellation.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.cancellationMessageTv.text = cancellation ?: ""

        // Match settings and split payment have no data here.
        binding.matchSettingsCv.visibility = View.GONE
        binding.chooseWhatYouPayLl.visibility = View.GONE
        binding.paymentMessageLl.visibility = View.GONE

        binding.summaryConditionsTv.text = getString(R.string.accept_conditions)
        updateCheckViews()
    }

    private fun bindListeners() {
        binding.summaryBackBtn.setOnClickListener { onBackPressed() }
        binding.summaryContactTeamBtn.setOnClickListener {
            startActivity(Intent(this, ChatActivity::class.java))
        }
        binding.priceDetailsCv.setOnClickListener { openPriceDetails() }
        binding.addDiscountCv.setOnClickListener { openAddDiscount() }
        binding.changePaymentMethodLl.setOnClickListener { openPaymentMethods() }
        binding.detailParticipantsModifyTv.setOnClickListener { openAddPerson() }
        // Both boxes only toggle local state and their check marks; pay reads the choices.
        binding.saveCardLl.setOnClickListener {
            saveCard = !saveCard
            updateCheckViews()
        }
        binding.summaryConditionRl.setOnClickListener {
            conditionsAccepted = !conditionsAccepted
            updateCheckViews()
        }

        // bindProgressButton is needed before showProgress and hideProgress can be used on these
        // buttons.
        bindProgressButton(binding.summaryPayBtn)
        bindProgressButton(binding.summaryFixedPayBtn)
        binding.summaryPayBtn.setOnClickListener { pay() }
        // Both pay buttons call pay, and its paying flag stops a double checkout.
        binding.summaryFixedPayBtn.setOnClickListener { pay() }
    }

    private fun updateCheckViews() {
        binding.saveCardInsideView.visibility = if (saveCard) View.VISIBLE else View.INVISIBLE
        binding.insideView.visibility = if (conditionsAccepted) View.VISIBLE else View.INVISIBLE
    }

    //region Cart

    private fun createCart() {
        // The start time is the date in ISO local date-time form, or an empty string when the
        // intent had no date.
        val startTime = date?.let { DateManager.getIsoLocalDateTimeFormat().format(it) } ?: ""
        val request = CartRequest(CART_TYPE, startTime, duration, serviceId)
        val body = Gson().toJsonTree(request).asJsonObject

        // The loading indicator covers the request and is hidden first in the callback, on success
        // and on failure.
        setCartLoading(true)
        WrapperAPI().performRequest(bookingService.createCart(body)) { result, error ->
            setCartLoading(false)
            if (error != null) {
                showError(error)
                eventLogger.logAppError("SummaryActivity->createCart", error)
            } else {
                (result as? CartResponse)?.let {
                    cart = it
                    renderCart()
                    // The wallet credit is loaded only once a cart exists.
                    loadWallet()
                } ?: run {
                    showError(getString(R.string.AnErrorOccured))
                    eventLogger.logAppError("SummaryActivity->createCart", "(result as? CartResponse) -> null")
                }
            }
        }
    }

    /**
     * The participants are redrawn locally at once. The backend is told only when the cart has an
     * id and a first item, and only that first item is changed.
     */
    private fun updatePlaces(newPlaces: ArrayList<Places>) {
        places = newPlaces
        bindParticipants()
        val cartId = cart?.id ?: return
        val itemId = cart?.items?.firstOrNull()?.id ?: return

        val body = JsonObject()
        // PlacesTypeToken gives Gson the list's element type, so the array is written as Places
        // objects.
        body.add("places", Gson().toJsonTree(newPlaces, PlacesTypeToken().type))

        setCartLoading(true)
        WrapperAPI().performRequest(bookingService.updateCart(cartId, itemId, body)) { result, error ->
            setCartLoading(false)
            // An error shows a message. A result that is not a CartResponse is only logged, and
            // the previous cart stays shown.
            if (error != null) {
                showError(error)
                eventLogger.logAppError("SummaryActivity->updateCart", error)
            } else {
                (result as? CartResponse)?.let {
                    cart = it
                    renderCart()
                } ?: eventLogger.logAppError("SummaryActivity->updateCart", "(result as? CartResponse) -> null")
            }
        }
    }

    /**
     * The indicator fades in at once and fades out before CartLoadingListener hides it.
     */
    private fun setCartLoading(loading: Boolean) {
        // The indicator is made visible before every fade, including the fade out, which then runs
        // from its current alpha to 0 over 200 ms.
        binding.cartLoadingIndicatorRl.visibility = View.VISIBLE
        binding.cartLoadingIndicatorRl.animate()
            .alpha(if (loading) 1f else 0f)
            .setDuration(200)
            .setListener(CartLoadingListener(loading, this))
    }

    /**
     * Prices fall back to euros when the centre has no currency.
     */
    private fun currency(): String = center.currency ?: "EUR"

    /**
     * Fills the price details from the cart's payment details; before the cart arrives the slot's
     * price is shown.
     */
    private fun renderCart() {
        // names, prices and colors are parallel lists: index i of each makes one row of the price
        // details.
        val details = cart?.paymentDetails
        val names = mutableListOf<String>()
        val prices = mutableListOf<String>()
        val colors = mutableListOf<Int>()
        val black = ContextCompat.getColor(this, R.color.black)

        // A full list holds the service at its price, one purple row per voucher, a service fee
        // row when the commission is above 0, and a green wallet row such as "- 3 €".
        names.add(binding.summaryServiceNameTv.text.toString())
        // Before any cart exists, the slot's price is formatted, with 0 when it is missing.
        prices.add(details?.priceFMT ?: Utils.formatPrice(availabilities.price ?: 0, currency()))
        colors.add(black)

        cart?.vouchers.orEmpty().forEach { voucher ->
            names.add(voucher.name ?: getString(R.string.discount))
            // Voucher amounts are shown as the backend wrote them, or as an empty string when
            // missing.
            prices.add(voucher.amount ?: "")
            colors.add(ContextCompat.getColor(this, R.color.purpleBuddy))
        }
        if (details != null && details.commission > 0) {
            names.add(getString(R.string.service_fee))
            prices.add(details.commissionFMT)
            colors.add(black)
        }
        details?.wallet?.let {
            names.add(getString(R.string.wallet_credit))
            prices.add("- $it")
            colors.add(ContextCompat.getColor(this, R.color.green))
        }

        // A new layout manager and adapter are set on every render; the adapter also gets the
        // cart's first item.
        binding.priceDetailsRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.priceDetailsRv.adapter = PriceDetailsRecyclerViewAdapter(names, prices, colors, cart?.items?.firstOrNull(), this)
        // Without payment details, the total is the first row's price, that is, the service price.
        binding.detailTotalPriceTv.text = details?.amountToBePaidFMT ?: prices.first()

        // Discounts need the cart's item; a cart with nothing left to pay needs no card.
        binding.addDiscountCv.visibility = if (cart?.items.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A cart is free when nothing is left to pay; with no payment details, the card section
        // stays shown.
        val free = details != null && details.amountToBePaid <= 0
        binding.paymentMethodCv.visibility = if (free) View.GONE else View.VISIBLE
        // renderPaymentMethod reads the payment card's visibility set just above, so it must come
        // after it.
        renderPaymentMethod()
    }

    private fun bindParticipants() {
        // Participants are chosen by price rule only when the slot is sold by the place.
        val byPlace = !availabilities.prices.isNullOrEmpty()
        binding.multiPricesLl.visibility = if (byPlace) View.VISIBLE else View.GONE
        binding.participantsRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter is rebuilt from places each time, which is how updatePlaces shows new
        // participants.
        binding.participantsRv.adapter = MultiPricesRecyclerViewAdapter(places, center)
    }

    //endregion

    //region Wallet

    /**
     * The credit usable here (the global wallet plus this centre's) is announced under the
     * payment; a tap opens the wallet.
     */
    private fun loadWallet() {
        // Example: a global amount of 10, with centre entries of 5 for this centre and 2 for
        // another, gives a credit of 15; null amounts count as 0.
        WrapperAPI().performRequest(walletVoucherService.getMyWallet()) { result, error ->
            if (error != null) {
                eventLogger.logAppError("SummaryActivity->getWallet", error)
                // Errors are only logged, and the wallet line stays hidden.
                return@performRequest
            }
            val wallet = result as? Wallet ?: return@performRequest
            val centerAmount = wallet.centersWallets.orEmpty().filter { it.centerId == center.id }.sumOf { it.amount ?: 0 }
            val credit = (wallet.amount ?: 0) + centerAmount
            // Without credit, the wallet line stays hidden.
            if (credit > 0) {
                binding.paymentMessageLl.visibility = View.VISIBLE
                // The wallet's currency is preferred, then the centre's.
                binding.paymentMessageTv.text = getString(R.string.wallet_available, Utils.formatPrice(credit, wallet.currency ?: currency()))
                binding.paymentMessageLl.setOnClickListener {
                    startActivity(Intent(this, WalletActivity::class.java))
                }
            }
        }
    }

    //endregion

    //region Payment method

    private fun loadSources() {
        // An error keeps the previous cards; the payment line is redrawn in both cases.
        WrapperAPI().performRequest(bookingService.getCustomerSources()) { result, error ->
            if (error != null) {
                eventLogger.logAppError("SummaryActivity->getCustomerSources", error)
            } else {
                // A result that is not a list leaves no cards, and selectedSource then becomes
                // null, which means a new card.
                sources = (result as? List<Source>) ?: listOf()
                // The selected card stays selected while it exists; otherwise the default one is.
                selectedSource = sources.firstOrNull { it.id == selectedSource?.id }
                    ?: sources.firstOrNull { it.default }
                    ?: sources.firstOrNull()
            }
            renderPaymentMethod()
        }
    }

    private fun renderPaymentMethod() {
        val source = selectedSource
        // Example: a card of type "visa" whose numero is 4242 reads "Visa •••• 4242"; without a
        // card, the line reads as a new card.
        binding.paymentMethodeTv.text = if (source != null) {
            "${source.type.replaceFirstChar { it.titlecase() }} •••• ${source.numero}"
        } else {
            getString(R.string.new_card)
        }
        // Saving the card is offered only for a new card.
        binding.summarySaveCardRl.visibility = if (source == null && binding.paymentMethodCv.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun openPaymentMethods() {
        // The sheet gets the cards loaded so far and this activity as its callback.
        PaymentMethodSheetActivity(bookingService, eventLogger, sources, false, this)
            .show(supportFragmentManager, PaymentMethodSheetActivity::class.java.canonicalName)
    }

    override fun onSourceSelected(source: Source?) {
        selectedSource = source
        // Picking a saved card clears the save-card box, since saving is offered only for a new
        // card; picking a new card keeps the box as it is.
        if (source != null) saveCard = false
        updateCheckViews()
        renderPaymentMethod()
    }

    override fun onDeleteSource(source: Source) {
        // The card is removed only from the local list. If it was selected, the default card takes
        // its place, then the first card, then a new card.
        sources = sources.filter { it.id != source.id }
        if (selectedSource?.id == source.id) {
            selectedSource = sources.firstOrNull { it.default } ?: sources.firstOrNull()
        }
        renderPaymentMethod()
    }

    override fun onUpdateCard(source: String) {
        // The card is updated in MyCardActivity, and onResume reloads the cards when this screen
        // is shown again.
        startActivity(Intent(this, MyCardActivity::class.java))
    }

    //endregion

    //region Other screens

    private fun openPriceDetails() {
        // Before the cart has payment details, nothing opens.
        val details = cart?.paymentDetails ?: return
        val vouchers = cart?.vouchers.orEmpty()
        val intent = Intent(this, PriceDetailsActivity::class.java)
        intent.putExtra("serviceTypeName", binding.summaryServiceNameTv.text.toString())
        intent.putExtra("servicePrice", details.price)
        // Voucher amounts are joined with spaces; vouchers without an amount are skipped.
        intent.putExtra("discountAmountString", vouchers.mapNotNull { it.amount }.joinToString(" "))
        // Without a discount, whatever the fee-inclusive price lost was paid by the wallet.
        if (details.wallet != null && vouchers.isEmpty()) {
            // Example: a price of 20, a commission of 1 and 15 left to pay give a wallet amount of
            // 6.
            intent.putExtra("walletAmount", details.price + details.commission - details.amountToBePaid)
        }
        intent.putExtra("serviceFeeAmount", details.commission)
        intent.putExtra("serviceFeeMessage", cart?.items?.firstOrNull()?.serviceFeeText ?: "")
        intent.putExtra("totalPrice", details.amountToBePaid)
        startActivity(intent)
    }

    private fun openAddDiscount() {
        // Nothing opens until the cart has an id and a first item. The price sent is the cart's,
        // or the slot's when the cart has none.
        val cartId = cart?.id ?: return
        val itemId = cart?.items?.firstOrNull()?.id ?: return
        AddDiscountActivity.start(
            this,
            date?.let { DateManager.getIsoLocalDateTimeFormat().format(it) },
            duration,
            cart?.paymentDetails?.price ?: availabilities.price,
            center.id,
            activity?.id,
            cartId,
            itemId,
            false
        )
    }

    private fun openAddPerson() {
        val intent = Intent(this, AddPersonActivity::class.java)
        intent.putExtra("center", center)
        intent.putExtra("serviceAvailabilities", availabilities)
        // The current participants go along, so AddPersonActivity starts from them; its choice
        // comes back through the "updateCart" broadcast.
        intent.putExtra("currentPlacesTab", places.toTypedArray())
        startActivity(intent)
    }

    //endregion

    //region Payment

    private fun pay() {
        // Checks run in order: a checkout already in flight, then a cart without an id, then
        // unaccepted conditions. Each one stops pay without a request.
        if (paying) return
        val cart = this.cart
        val cartId = cart?.id
        if (cartId == null) {
            showError(getString(R.string.AnErrorOccured))
            return
        }
        if (!conditionsAccepted) {
            showError(getString(R.string.accept_conditions_first))
            return
        }

        val body = JsonObject()
        // Free means nothing is left to pay. Without payment details, the default of 1 treats the
        // cart as one to pay for, and a free checkout sends no card.
        val free = (cart.paymentDetails?.amountToBePaid ?: 1) <= 0
        val source = if (free) null else selectedSource
        // The body is {"sourceId": id} for a saved card, {"saveCard": true or false} for a new
        // card, and empty when the cart is free.
        source?.let { body.addProperty("sourceId", it.id) }
        if (!free && source == null) body.addProperty("saveCard", saveCard)

        // The paying state is set before the request and cleared first in the callback, whatever
        // the outcome.
        setPaying(true)
        WrapperAPI().performRequest(bookingService.cartCheckout(cartId, body)) { result, error ->
            setPaying(false)
            val paid = result as? CartResponse
            when {
                error != null -> paymentFailed(error, source)
                paid == null -> paymentFailed(getString(R.string.AnErrorOccured), source)
                // A cart that came back unpaid replaces the current one and is redrawn before the
                // failure is reported.
                paid.status != CART_PAID -> {
                    this.cart = paid
                    renderCart()
                    paymentFailed(getString(R.string.payment_not_completed), source)
                }
                else -> paymentSucceeded(paid)
            }
        }
    }

    private fun paymentSucceeded(paid: CartResponse) {
        cart = paid
        // The purchase is logged only when the paid cart has payment details.
        if (paid.paymentDetails != null) eventLogger.logCartPurchase(paid)
        if (saveCard) eventLogger.logPaymentCard("saved")
        // The first item's id opens the reservation. The screen finishes either way, so Back
        // doesn't return to a paid summary.
        val reservationId = paid.items?.firstOrNull()?.id
        if (reservationId != null) {
            ReservationDetailsActivity.start(this, TypeReservation(reservationId, null, null), true)
        }
        finish()
    }

    /**
     * A refused saved card is offered an update; anything else is shown as an error.
     */
    private fun paymentFailed(message: String, source: Source?) {
        // Every failure is logged; when a saved card was used, the update pop-up gets that card's
        // id.
        eventLogger.logPaymentFailed(message)
        if (source != null) {
            UpdateCardPopUp().showPopUp(binding.root, message, source.id, this)
        } else {
            showError(message)
        }
    }

    private fun setPaying(loading: Boolean) {
        // Both pay buttons and the full-screen progress follow this one flag.
        paying = loading
        binding.summaryProgressBarRl.visibility = if (loading) View.VISIBLE else View.GONE
        setButtonLoading(binding.summaryPayBtn, loading, PaymentLoadingOne)
        setButtonLoading(binding.summaryFixedPayBtn, loading, PaymentLoadingTwo)
    }

    private fun setButtonLoading(button: Button, loading: Boolean, params: (ProgressParams) -> Unit) {
        // Hiding the progress puts the pay label back on the button.
        if (loading) button.showProgress(params) else button.hideProgress(R.string.pay)
    }

    //endregion

    private fun showError(message: String?) {
        // A blank message shows the generic error, but the original message, or an empty one when
        // it is null, is what gets logged.
        val text = if (message.isNullOrBlank()) getString(R.string.AnErrorOccured) else message
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
        eventLogger.logInAppError(message.orEmpty())
    }

    companion object {
        // The cart item type of a slot booking, and the status of a paid cart (the other item
        // type, JOIN_MATCH, is created by ReservationDetailsActivity).
        private const val CART_TYPE = "RESERVATION"
        private const val CART_PAID = "PAID"

        /**
         * Opens the summary of one slot. Without a cart, the summary creates it from the service
         * id, the date and the duration.
         */
        fun start(
            context: Context,
            center: CenterV2,
            picture: String,
            serviceId: String,
            serviceName: String,
            availabilities: ServicesAvailabilities?,
            duration: Int?,
            activity: Activity,
            date: Date?,
            address: String,
            characteristics: String,
            cart: CartResponse?
        ) {
            // The keys must match readExtras. A null duration is stored as 0. A null
            // availabilities is read back as empty availabilities, and a null cart as no cart, so
            // the summary creates one.
            val intent = Intent(context, SummaryActivity::class.java).apply {
                putExtra("center", center)
                putExtra("picture", picture)
                putExtra("serviceId", serviceId)
                putExtra("serviceName", serviceName)
                putExtra("availabilities", availabilities)
                putExtra("duration", duration ?: 0)
                putExtra("activity", activity)
                putExtra("date", date)
                putExtra("address", address)
                putExtra("characteristics", characteristics)
                putExtra("cart", cart)
            }
            context.startActivity(intent)
        }
    }
}
