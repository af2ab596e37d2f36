/*
 * Shows the user's saved payment card and lets them delete it. Every onResume calls
 * loadCardDetails, which fetches the customer's sources, stores them in cards and redraws the card
 * view. Deleting asks for confirmation, removes the first card through the booking service, then
 * reloads the list on success. showLoading hides the card and shows the spinner until
 * updateEmptyState puts them back, whether the request succeeded or failed.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityMyCardBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.Source
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import javax.inject.Inject

class MyCardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMyCardBinding

    @Inject
    lateinit var service: BookingService

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var logger: EventLogger

    /**
     * Only the first entry is shown or deleted.
     */
    private var cards = listOf<Source>()

    private fun deleteCard() {
        showLoading()
        if (cards.isNotEmpty()) {
            val cardId = cards[0].id
            WrapperAPI().performRequest(service.deleteCard(cardId)) { response, error ->
                if (error != null) {
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
                    // A failed delete leaves cards unchanged, so the view is restored from what is
                    // already held.
                    updateEmptyState(cards.isNotEmpty())
                    logger.logAppError("MyCardActivity->deleteCard", error)
                } else {
                    loadCardDetails()
                    logger.logPaymentCard("delete")
                }
            }
        }
    }

    private fun loadCardDetails() {
        showLoading()
        WrapperAPI().performRequest(service.customerSources) { response, error ->
            if (error != null) {
                updateEmptyState(false)
                logger.logAppError("MyCardActivity->getCardDetails", error)
            } else {
                (response as? List<Source>)?.let {
                    this@MyCardActivity.cards = it
                    this@MyCardActivity.updateCardView()
                } ?: run {
                    updateEmptyState(false)
                }
            }
        }
    }

    private fun showDeleteConfirmation() {
        val dialog = MaterialDialog.Builder(this)
        dialog
                .title(R.string.nav_card)
                .content(R.string.delete_card_question)
                .contentColor(Color.BLACK)
                .positiveColor(Color.BLACK)
                .positiveText(R.string.yes)
                .onPositive { _, _ ->
                    this@MyCardActivity.deleteCard()
                }
                .negativeColor(Color.BLACK)
                .negativeText(R.string.no)
                .show()
    }

    private fun updateCardView() {
        val source = cards.takeIf { it.isNotEmpty() }?.first()
        binding.cardOwnerTextView.text = source?.type ?: ""
        // Only the last part of the number comes from the source; the rest is masked with bullets.
        binding.cardNumberTextView.text = source?.let { "••••\u00A0•••• •••• •••• ${it.numero}" } ?: ""

        // Any type other than "visa", including a missing source, shows the other brand image.
        if (source?.type == "visa") {
            binding.cardBrandImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.visa))
        } else {
            binding.cardBrandImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.master_card))
        }

        updateEmptyState(cards.isNotEmpty())
    }

    private fun updateEmptyState(hasCards: Boolean) {
        binding.myCardLayout.visibility = View.VISIBLE
        // With no card, the card frame stays visible but faded to 40% opacity, with the "no card"
        // text shown and the delete button removed.
        binding.myCardLayout.alpha = if (hasCards) 1.0f else 0.4f
        binding.deleteButton.visibility = if (hasCards) View.VISIBLE else View.GONE
        binding.progressBar.visibility = View.GONE

        binding.noCardTextView.visibility = if (hasCards) View.GONE else View.VISIBLE
    }

    private fun showLoading() {
        binding.myCardLayout.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The status bar is turned white, and on API 23 and above its icons switch to dark so they
        // stay readable.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        // The service and logger are used by loadCardDetails in onResume, which Android always
        // runs after onCreate.
        MyApp.getAppComponent().inject(this)

        binding.closeButton.setOnClickListener {
            onBackPressed()
        }

        binding.deleteButton.setOnClickListener {
            showDeleteConfirmation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the card whenever the screen comes back to the foreground, for
        // example after a card is added elsewhere.
        loadCardDetails()
    }
}
