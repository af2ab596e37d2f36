package com.welritec.anybuddy.ui.activity.voucher

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.FragmentAddDiscountBinding
import com.welritec.anybuddy.network.models.CartResponse
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.Utils
import com.welritec.anybuddy.ui.activity.WebViewActivity
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * The booking details arrive in the arguments, so the system can recreate this fragment.
 */
class AddDiscountFragment : Fragment() {
    private val type get() = arguments?.getSerializable("type") as DiscountType
    private val startDate get() = arguments?.getString("startDate")
    private val duration get() = arguments?.getSerializable("duration") as Int?
    private val price get() = arguments?.getSerializable("price") as Int?
    private val centerId get() = arguments?.getString("centerId")
    private val activityId get() = arguments?.getString("activityId")
    private val cartId get() = arguments?.getString("cartId") ?: ""
    private val itemId get() = arguments?.getString("itemId") ?: ""
    private val isSplit get() = arguments?.getBoolean("isSplit") ?: false

    @Inject
    lateinit var bookingService: BookingService
    @Inject
    lateinit var logger: EventLogger

    //region ---------------------  Variables  ---------------------
    private var binding: FragmentAddDiscountBinding? = null
    //endregion

    private fun closeScreen() {
        (activity as AddDiscountActivity?)?.onBackPressed()
    }

    //region ---------------------  Requests  ---------------------
    private fun validateDiscount() {
        // The player 1 code is always sent, even when empty; every other code and email field
        // becomes null when left blank.
        val voucher = Voucher(
            type,
            binding?.codePlayer1EditText?.text.toString(),
            binding?.emailPlayer1EditText?.text.toString().takeIf { it.isNotEmpty() },
            binding?.codePlayer2EditText?.text.toString().takeIf { it.isNotEmpty() },
            binding?.emailPlayer2EditText?.text.toString().takeIf { it.isNotEmpty() },
            binding?.codePlayer3EditText?.text.toString().takeIf { it.isNotEmpty() },
            binding?.emailPlayer3EditText?.text.toString().takeIf { it.isNotEmpty() },
            binding?.codePlayer4EditText?.text.toString().takeIf { it.isNotEmpty() },
            binding?.emailPlayer4EditText?.text.toString().takeIf { it.isNotEmpty() },
            startDate,
            duration,
            price,
            centerId,
            activityId
        )
        // The button shows progress and the keyboard is hidden before the request starts; the
        // error branch turns loading off again.
        setLoading(true)
        Utils.hideKeyboard(activity, activity?.currentFocus)

        val body = JsonObject()
        body.add("vouchers", Gson().toJsonTree(voucher))

        // The callback gets either an error or a result. On success the loading state is not reset
        // here, and the cart is handed to the activity.
        WrapperAPI().performRequest(bookingService.updateCart(cartId, itemId, body)) { result, error ->
            if (error != null) {
                setLoading(false)
                context?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
                logger.logAppError("AddDiscountFragment->onValidateDiscount", error)
            } else {
                // A result of any other type is treated as a failure and shown as a generic error.
                val response = result as? CartResponse
                // The cast throws if the host is not an AddDiscountActivity; only a null activity
                // is tolerated.
                if (response != null) {
                    (activity as AddDiscountActivity?)?.returnCartResult(response)
                } else {
                    setLoading(false)
                    context?.let { Toast.makeText(it, it.getString(R.string.AnErrorOccured), Toast.LENGTH_SHORT).show() }
                    logger.logAppError(
                        "AddDiscountFragment->onValidateDiscount1",
                        "(result as? VoucherCheckResponse) -> null"
                    )
                }
            }
        }
    }
    //endregion

    //region ---------------------  Setup  ---------------------
    private fun setupViews() {
        // When isSplit is set, the second player's code and email row is hidden. Rows 3 and 4
        // appear only when activityId is exactly "padel".
        binding?.gymlibCodes2AndEmailLayout?.visibility = if (isSplit) View.GONE else View.VISIBLE
        binding?.gymlibCodes3And4Layout?.visibility = if (activityId == "padel") View.VISIBLE else View.GONE

        binding?.moreInstructionsTextView?.setOnClickListener { openSupportArticle(it) }
        binding?.validateButton?.setOnClickListener { onValidateClicked(it) }
        binding?.backLayout?.setOnClickListener { onBackClicked(it) }

        // If the binding is gone, a new Button built from the context is passed so the call still
        // gets a non-null view.
        bindProgressButton(binding?.validateButton ?: Button(context))
        binding?.validateButton?.attachTextChangeAnimator()
    }
    //endregion

    //region ---------------------  Events  ---------------------
    private fun openSupportArticle(v: View) {
        // Without an attached context, nothing is opened.
        context?.let {
            val mIntent = Intent(it, WebViewActivity::class.java)
            mIntent.putExtra("url", "https://help.sportapp.example/fr/article/reserver-avec-vos-pass/")
            startActivity(mIntent)
        }
    }

    private fun onValidateClicked(v: View) {
        validateDiscount()
    }

    private fun onBackClicked(v: View) {
        closeScreen()
    }
    //endregion

    //region ---------------------  Showing functions  ---------------------
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.validateButton?.showProgress {
                buttonTextRes = R.string.validate
                progressColor = Color.WHITE
            }
        } else {
            binding?.validateButton?.hideProgress(R.string.validate)
        }
    }
    //endregion

    //region ---------------------  Lifecycle fun  ---------------------
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that bookingService and logger are set before
        // any later lifecycle step uses them.
        MyApp.getAppComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAddDiscountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    //endregion

    companion object {
        /**
         * canonicalName can be null, which is why getTag returns String?.
         */
        private val TAG = AddDiscountFragment::class.java.canonicalName

        fun getTag(): String? {
            return TAG
        }

        fun newInstance(type: DiscountType, startDate: String?, duration: Int?, price: Int?, centerId: String?, activityId: String?, cartId: String, itemId: String, isSplit: Boolean) =
            AddDiscountFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                    putString("startDate", startDate)
                    putSerializable("duration", duration)
                    putSerializable("price", price)
                    putString("centerId", centerId)
                    putString("activityId", activityId)
                    putString("cartId", cartId)
                    putString("itemId", itemId)
                    putBoolean("isSplit", isSplit)
                }
            }
    }
}
