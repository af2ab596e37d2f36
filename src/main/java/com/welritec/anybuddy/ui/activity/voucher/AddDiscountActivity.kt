/*
 * Hosts the discount-choosing flow for one cart item and returns the updated cart to the screen
 * that opened it. start packs the booking details into intent extras and launches this activity
 * for a result with request code 1. onCreate reads the extras back, builds a
 * ChooseDiscountTypeFragment from them and shows it. Pressing back from an AddDiscountFragment
 * brings the choose fragment back. returnCartResult ends the flow with RESULT_OK and the
 * CartResponse.
 */
package com.welritec.anybuddy.ui.activity.voucher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.CartResponse
import com.welritec.anybuddy.tools.Utils

class AddDiscountActivity : AppCompatActivity() {

    private var startDate: String? = null
    private var duration: Int? = null
    private var price: Int? = null
    private var centerId: String? = null
    private var activity: String? = null
    private var cartId: String? = null
    private var itemId: String? = null
    private var isSplit: Boolean = false
    /**
     * Built in loadArguments during onCreate and reused by onBackPressed, so loadArguments must
     * run before any back press.
     */
    private lateinit var chooseDiscountFragment: ChooseDiscountTypeFragment

    companion object {
        private val TAG = AddDiscountActivity::class.java.canonicalName
        fun start(
            context: Context,
            startDate: String?,
            duration: Int?,
            price: Int?,
            centerId: String?,
            activity: String?,
            cartId: String,
            itemId: String,
            isSplit: Boolean
            ) {
            // The extra keys here must match those read in loadArguments; the caller must be an
            // AppCompatActivity, because the cast below needs one to start for a result.
            val intent = Intent(context, AddDiscountActivity::class.java)
            intent.putExtra("startDate", startDate)
            intent.putExtra("duration", duration)
            intent.putExtra("price", price)
            intent.putExtra("centerId", centerId)
            intent.putExtra("activity", activity)
            intent.putExtra("cartId", cartId)
            intent.putExtra("itemId", itemId)
            intent.putExtra("isSplit", isSplit)
            (context as AppCompatActivity).startActivityForResult(intent, 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_discount)
        MyApp.getAppComponent().inject(this)
        loadArguments()
        showChooseDiscountFragment(savedInstanceState)
    }

    private fun loadArguments() {
        startDate = intent.extras?.getString("startDate")
        // When extras are present, getInt returns 0 for a missing or null value, so a null
        // duration passed to start arrives here as 0, not null; only absent extras give null.
        duration = intent.extras?.getInt("duration")
        price = intent.extras?.getInt("price")
        centerId = intent.extras?.getString("centerId")
        activity = intent.extras?.getString("activity")
        cartId = intent.extras?.getString("cartId")
        itemId = intent.extras?.getString("itemId")
        isSplit = intent.extras?.getBoolean("isSplit") ?: false
        // Null cart and item ids reach the fragment as empty strings.
        chooseDiscountFragment = ChooseDiscountTypeFragment.newInstance(startDate, duration, price, centerId, activity, cartId ?: "", itemId ?: "", isSplit)
    }

    private fun showChooseDiscountFragment(savedInstanceState: Bundle?) {
        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores the shown fragment itself, and a fresh replace here would discard the restored
        // one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, chooseDiscountFragment, ChooseDiscountTypeFragment.getTag())
                .commit()
        }
    }

    fun returnCartResult(cartResponse: CartResponse) {
        val data = Intent()
        data.putExtra("cartResponse", cartResponse)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        // Pressing back while AddDiscountFragment is shown hides the keyboard and slides back to
        // the choose fragment, instead of leaving the activity.
        if (supportFragmentManager.findFragmentByTag(AddDiscountFragment.getTag()) != null) {
            Utils.hideKeyboard(this, currentFocus)
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.container, chooseDiscountFragment, ChooseDiscountTypeFragment.getTag())
                .commit()
        } else
            super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
