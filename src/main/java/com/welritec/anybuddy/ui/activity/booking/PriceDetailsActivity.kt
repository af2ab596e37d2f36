/*
 * Shows a booking's price breakdown taken from intent extras. onCreate inflates the binding and
 * copies each extra into a field, turning a missing string into an empty one and a missing number
 * into zero. It then calls populateViews, which passes the amounts to Utils.formatPrice with the
 * EUR code. The discount and wallet rows are shown only when they carry a value.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityPriceDetailsBinding
import com.welritec.anybuddy.tools.Utils
import java.util.Locale

class PriceDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPriceDetailsBinding

    private var serviceTypeName = ""
    private var servicePrice = 0
    private var discountAmountString = ""
    private var walletAmount = 0
    private var serviceFeeAmount = 0
    private var serviceFeeMessage = ""
    private var totalPrice = 0
    /**
     * When true, the discount row is relabelled as a guest payment and tinted purple, but only
     * when a discount string is present.
     */
    private var guestColor = false

    private fun applyGuestColors() {
        if (guestColor) {
            binding.discountText.text = getString(R.string.guestPayment)
            binding.discountText.setTextColor(ContextCompat.getColor(this, R.color.purpleBuddy))
            binding.discountAmountText.setTextColor(ContextCompat.getColor(this, R.color.purpleBuddy))
        }
    }

    /**
     * Compares the service name with localized labels and picks a text from the match. The field
     * label, with its first letter title-cased, gives the field message. The session and
     * course-registration labels give the course message. Any other name gives an empty string.
     */
    private fun getPriceMessage(): String {
        val priceMessage: String

        val fieldMessage = getString(R.string.field).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        val coursSessionLabel = getString(R.string.Session)
        val courseLabel = getString(R.string.CourseRegistration)

        priceMessage = if(serviceTypeName == fieldMessage)
            getString(R.string.FieldPriceMessage)
        else if (serviceTypeName == coursSessionLabel || serviceTypeName == courseLabel)
            getString(R.string.CoursSessionPriceMessage)
        else
            ""

        return  priceMessage
    }

    private fun populateViews() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.serviceTypeText.text = serviceTypeName
        val servicePriceString = Utils.formatPrice(servicePrice, "EUR")
        binding.servicePriceText.text = servicePriceString
        binding.serviceMessageText.text = getPriceMessage()
        // An empty string means no discount, so the row keeps the visibility set in its layout. A
        // non-empty string is shown exactly as passed, with no formatting.
        if (discountAmountString != "") {
            binding.discountLayout.isVisible = true
            applyGuestColors()
            binding.discountAmountText.text = discountAmountString
        }
        // A zero or negative amount leaves the wallet row as laid out. A positive amount, such as
        // 500, is shown as "- " followed by the formatted 500.
        if(walletAmount > 0) {
            binding.walletLayout.isVisible = true
            binding.walletAmountText.text = "- ${Utils.formatPrice(walletAmount, "EUR")}"
        }
        binding.serviceFeeAmountText.text = Utils.formatPrice(serviceFeeAmount, "EUR")
        binding.serviceFeeMessageText.text = serviceFeeMessage
        binding.totalText.text = Utils.formatPrice(totalPrice, "EUR")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPriceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        serviceTypeName = intent.getStringExtra("serviceTypeName") ?: ""
        servicePrice = intent.getIntExtra("servicePrice", 0)
        discountAmountString = intent.getStringExtra("discountAmountString") ?: ""
        walletAmount = intent.getIntExtra("walletAmount", 0)
        serviceFeeAmount = intent.getIntExtra("serviceFeeAmount", 0)
        serviceFeeMessage = intent.getStringExtra("serviceFeeMessage") ?: ""
        totalPrice = intent.getIntExtra("totalPrice", 0)
        guestColor = intent.getBooleanExtra("guestColor", false)

        // Must run after the extras are read, because populateViews reads the fields rather than
        // the intent.
        populateViews()
    }
}
