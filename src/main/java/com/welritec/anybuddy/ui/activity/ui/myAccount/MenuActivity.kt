/*
 * Shows the account menu. On creation it injects its services and loads the customer's saved
 * payment sources, then builds a fixed list of menu entries and reacts to taps on them. The loaded
 * sources are kept in a field and handed to the payment-method sheet, and the delegate callback
 * drops deleted ones from that field. Taps start other screens, open web pages, share a referral
 * link (cached by the user manager or fetched from the users service) or broadcast a logout. The
 * menu list appears only after the sources request finishes, whether it succeeds or fails.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityMenuBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.models.ReferralLink
import com.welritec.anybuddy.network.models.Source
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.ui.activity.CEActivity
import com.welritec.anybuddy.ui.activity.FavoriteActivity
import com.welritec.anybuddy.ui.activity.booking.ChangePaymentMethodDelegate
import com.welritec.anybuddy.ui.activity.booking.GuestOptionActivity
import com.welritec.anybuddy.ui.activity.booking.PaymentMethodSheetActivity
import com.welritec.anybuddy.ui.activity.booking.WalletActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject

import retrofit2.Call

class MenuActivity : AppCompatActivity(), OnItemClickListener,
    ChangePaymentMethodDelegate {

    /**
     * Set in onCreate. Every other method reads it, so none of them may run before that.
     */
    private lateinit var binding: ActivityMenuBinding
    /**
     * Kept so that a new invite request can cancel one that is still in flight.
     */
    private var referralLinkCall: Call<ReferralLink>? = null
    /**
     * Holds the last invite error toast so it can be cancelled before a new one is shown, which
     * stops repeated taps from stacking toasts.
     */
    private var toast: Toast? = null
    /**
     * Empty until the sources request succeeds. On delete it is replaced with a new list, never
     * changed in place.
     */
    private var sources: List<Source> = listOf()
    @Inject
    lateinit var userManager: UserManager
    @Inject
    lateinit var userService: UsersService
    @Inject
    lateinit var bookingService: BookingService
    @Inject
    lateinit var logger : EventLogger


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // injection
        MyApp.getAppComponent().inject(this)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backImage.setOnClickListener {
            onBackPressed()
        }

        loadCustomerSources()
    }

    private fun loadCustomerSources() {
        setLoading(true)
        val call = bookingService.getCustomerSources()
        // On error the user sees a toast and the error is logged, while the sources keep their
        // previous value.
        WrapperAPI().performRequest(call) { result, error ->
            if (error != null) {
                showError(error)
                logger.logAppError("SummaryActivity->getCustomerSources", error)
            }
            else {
                // The result arrives untyped. If the cast fails, the previous list (initially
                // empty) is kept and a generic error is shown.
                val sourceList = result as? List<Source>
                if (sourceList != null)
                    this.sources = sourceList
                else {
                    showError(getString(R.string.AnErrorOccured))
                    logger.logAppError("SummaryActivity->getCustomerSources","(result as? List<Source> -> null")
                }
            }
            // Runs on both success and failure, so the menu always replaces the spinner. A failed
            // load only means the card entry gets an empty source list.
            setupRecyclerView()
            setLoading(false)
        }
    }

    private fun fetchInviteLink() {
        // A cached link skips the network entirely.
        val referralLink = userManager.getReferralLink()
        if (referralLink != null) {
            shareReferralLink(referralLink)
        }
        else {
            // Cancelling the earlier call keeps at most one invite request running when the entry
            // is tapped repeatedly.
            referralLinkCall?.cancel()
            val call = userService.getReferralLink()
            referralLinkCall = call
            WrapperAPI().performRequest(call) { result, error ->
                if (error != null) {
                    toast?.cancel()
                    toast =
                        Toast.makeText(this, getString(R.string.error_occurred), Toast.LENGTH_SHORT)
                    toast?.show()
                    logger.logAppError("MenuActivity->getInviteLink", error)
                }
                else {
                    val referralLink = result as? ReferralLink
                    if (referralLink != null)
                        shareReferralLink(referralLink)
                    else {
                        toast?.cancel()
                        toast = Toast.makeText(this, getString(R.string.AnErrorOccured), Toast.LENGTH_SHORT)
                        toast?.show()
                        logger.logAppError("MenuActivity->getInviteLink","(result as? ReferralLink) -> null")
                    }
                }
            }
        }
    }

    /**
     * The order of the adds below is the order shown on screen. Each call builds a new adapter.
     */
    private fun setupRecyclerView() {
        binding.menuList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val items = mutableListOf<MyAccountItem>()
        items.apply {
            add(MyAccountItem(MyAccountType.INVITE, getString(R.string.invite), R.drawable.menu_invite))
            add(MyAccountItem(MyAccountType.ASSISTANCE, getString(R.string.assistance), R.drawable.menu_assistance))
            add(MyAccountItem(MyAccountType.GUESTOPTION, getString(R.string.clubMember), R.drawable.purple_buddy))
            add(MyAccountItem(MyAccountType.WALLET, getString(R.string.wallet), R.drawable.menu_wallet))
            add(MyAccountItem(MyAccountType.CE, getString(R.string.ce), R.drawable.menu_ce))
            add(MyAccountItem(MyAccountType.CB, getString(R.string.nav_card), R.drawable.menu_card))
            add(MyAccountItem(MyAccountType.FAVORITE, getString(R.string.favorite), R.drawable.fav_purple))
            add(MyAccountItem(MyAccountType.PREFERENCES, getString(R.string.my_account), R.drawable.ic_preferences))
            add(MyAccountItem(MyAccountType.TERMS, getString(R.string.terms_and_conditions), R.drawable.menu_terms))
            add(MyAccountItem(MyAccountType.LOGOUT, getString(R.string.log_out), R.drawable.logout))
        }
        // The activity serves as both the context and the click listener.
        binding.menuList.adapter = MyAccountAdapter(items, this, this)
    }

    /**
     * Unlike the invite toasts, these are not tracked, so several can queue up.
     */
    private fun showError(message: String) {
        Toast.makeText(this, "Error: $message", Toast.LENGTH_SHORT)
            .show()
        logger.logInAppError(message)
    }

    // logout function
    private fun logout() {
        // Sends a local broadcast with the action "logout". A receiver registered for it performs
        // the sign-out, and this screen then closes through the back action.
        val logoutIntent = Intent("logout")
        LocalBroadcastManager.getInstance(this).sendBroadcast(logoutIntent)
        onBackPressed()
    }

    private fun shareReferralLink(referralLink: ReferralLink) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        // The shared text is the message and the link joined by a single space.
        intent.putExtra(Intent.EXTRA_TEXT, "${referralLink.message} ${referralLink.link}")
        // A null chooser title lets the system use its default.
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Exactly one of the spinner and the list is visible at any time.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.menuList.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Copies into a mutable list because sources is a read-only List. remove drops only the first
     * equal entry, and a source that is not present leaves the copy unchanged.
     */
    override fun onDeleteSource(source: Source) {
        val newSources = ArrayList(this.sources)
        newSources.remove(source)
        this.sources = newSources
    }

    override fun onSourceSelected(source: Source?) {
        println("do nothing")
    }

    override fun onItemClick(type: MyAccountType) {
        // Every tap is logged by its enum name before it is handled.
        logger.logMenu(type.name)
        when (type) {
            MyAccountType.INVITE -> fetchInviteLink()
            MyAccountType.ASSISTANCE -> {
                val url = "https://support.app.example/"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
            MyAccountType.GUESTOPTION -> {
                val guestIntent = Intent(this, GuestOptionActivity::class.java)
                startActivity(guestIntent)
            }
            MyAccountType.WALLET -> {
                val walletIntent = Intent(this, WalletActivity::class.java)
                startActivity(walletIntent)
            }
            MyAccountType.CE -> {
                val ceIntent = Intent(this, CEActivity::class.java)
                startActivity(ceIntent)
            }
            MyAccountType.CB -> {
                // The sheet gets the sources as they are at tap time, so it reflects a late load
                // and earlier deletions. The activity is passed as the delegate that receives
                // deletion callbacks.
                PaymentMethodSheetActivity(bookingService, logger, sources, true, this).show(supportFragmentManager, PaymentMethodSheetActivity::class.java.canonicalName)
            }
            MyAccountType.FAVORITE -> {
                val favoriteIntent = Intent(this, FavoriteActivity::class.java)
                startActivity(favoriteIntent)
            }
            MyAccountType.PREFERENCES -> {
                val preferenceIntent = Intent(this, MyPreferencesActivity::class.java)
                startActivity(preferenceIntent)
            }
            MyAccountType.TERMS -> {
                // The terms link is read from remote config at tap time rather than being fixed in
                // the app.
                val termsUrl = FirebaseRemoteConfig.getInstance().getString("terms_and_conditions_link")
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(termsUrl)
                }.also { i ->
                    startActivity(i)
                }
            }
            MyAccountType.LOGOUT -> {
                logout()
            }
            else -> {}
        }
    }


}
