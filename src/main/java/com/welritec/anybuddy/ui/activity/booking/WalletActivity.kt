/*
 * Shows the user's wallet. On creation it injects its services, inflates the layout and requests
 * the wallet through WrapperAPI, with a progress layout visible until the callback arrives. The
 * callback keeps the result only if it is a Wallet; otherwise it shows and logs an error. Every
 * path then calls renderWallet, which draws the total and, when present, a list of per-center
 * balances. The binding must exist before loadWallet runs, because both the progress and the
 * render steps use it.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityWalletBinding
import com.welritec.anybuddy.network.models.Wallet
import com.welritec.anybuddy.network.services.WalletVoucherService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.Utils
import javax.inject.Inject

class WalletActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWalletBinding
    @Inject
    lateinit var walletVoucherService: WalletVoucherService
    @Inject
    lateinit var logger: EventLogger

    private var wallet: Wallet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The injected fields are lateinit, so this must run before loadWallet reads
        // walletVoucherService or logger.
        MyApp.getAppComponent().inject(this)

        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadWallet()
    }

    //load wallet from api
    private fun loadWallet() {
        setProgressVisible(true)
        WrapperAPI().performRequest(walletVoucherService.getMyWallet()) { result, error ->
            setProgressVisible(false)
            if (error != null) {
                showError(error)
                setProgressVisible(false)
                logger.logAppError("MenuActivity->getWallet", error)
            } else {
                if (result is Wallet) {
                    wallet = result
                } else {
                    showError(getString(R.string.AnErrorOccured))
                    logger.logAppError("MenuActivity->getWallet", "(result as? Wallet) -> null")
                }
            }
            // This runs on the error paths too, so the close button always gets its listener. A
            // failed load shows a total of 0 in EUR.
            renderWallet()
        }
    }

    private fun showError(s: String?) {
        // Null, empty or whitespace-only text falls back to the generic message. The raw value is
        // still logged, as an empty string when it is null.
        val message: String = if (!s.isNullOrBlank()) s else {
            this.getString(R.string.error_occurred)
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        logger.logInAppError(s.orEmpty())
    }

    //populate UI to show relevant information
    private fun renderWallet() {

        //set a listener on close button to close this activity
        binding.closeImageView.setOnClickListener {
            finish()
        }

        //global wallet amount
        val amount = wallet?.amount ?: 0
        // With no wallet loaded, formatPrice receives 0 and "EUR".
        val currency = wallet?.currency ?: "EUR"

        binding.walletAmountTextView.text = Utils.formatPrice(amount, currency)

        //fill the recycler view with the wallet data
        binding.walletRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL , false)

        val centersWallets = wallet?.centersWallets

        // When the list is null, the label and list keep their layout's default visibility. An
        // empty but non-null list still makes them visible, with no rows.
        if (centersWallets != null) {
            //center wallets in the recycler view
            binding.specificClubTextView.visibility = View.VISIBLE
            binding.walletRecyclerView.visibility = View.VISIBLE
            binding.walletRecyclerView.adapter = WalletRecyclerViewAdapter(centersWallets, this)
        }


    }

    private fun setProgressVisible(value: Boolean) {
        binding.progressBarLayout.visibility = if (value) View.VISIBLE else View.GONE
    }
}
