package com.welritec.anybuddy.ui.activity.voucher

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.FragmentChooseDiscountTypeBinding
import com.welritec.anybuddy.network.models.CartResponse
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.Utils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Booking details arrive in the arguments, so the system can recreate this fragment, and are
 * forwarded unchanged to AddDiscountFragment when a partner type is chosen.
 */
class ChooseDiscountTypeFragment : Fragment() {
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

    private var binding: FragmentChooseDiscountTypeBinding? = null


    companion object {

        private val TAG = ChooseDiscountTypeFragment::class.java.canonicalName

        fun getTag(): String = TAG

        fun newInstance(
            startDate: String?,
            duration: Int?,
            price: Int?,
            centerId: String?,
            activityId: String?,
            cartId: String,
            itemId: String,
            isSplit: Boolean
        ): ChooseDiscountTypeFragment {
            return ChooseDiscountTypeFragment().apply {
                arguments = Bundle().apply {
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

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so bookingService and logger are set before any
        // later lifecycle callback uses them.
        MyApp.getAppComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseDiscountTypeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.closeButton?.setOnClickListener { onBackClick() }
        binding?.voucherEditText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Any edit resets the tint to grey, clearing the green or red left by the previous
                // validation result.
                binding?.voucherEditText?.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.greyLight)))
            }

            // Validates the code automatically once more than five characters are typed
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // onValidateDiscount clears the field, which fires this watcher again with length
                // 0, so a validation never triggers itself a second time.
                if ((binding?.voucherEditText?.length() ?: 0) > 5){
                    onValidateDiscount()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        setupListeners()


    }

    private fun onBackClick() {
        val addDiscountActivity = activity as AddDiscountActivity?
        addDiscountActivity?.onBackPressed()
    }

    private fun setupListeners() {
        // The Gymlib entry is only made visible and clickable when this remote config flag is
        // true.
        if (FirebaseRemoteConfig.getInstance().getBoolean("partner_gymlib")) {
            binding?.gymlibLayout?.visibility = View.VISIBLE
            binding?.gymlibLayout?.setOnClickListener {
                openAddDiscountFragment(DiscountType.GL)
            }
        }
        binding?.voucherEditText?.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND) {
                onValidateDiscount()
                true
            } else {
                false
            }
        }
    }


    private fun openAddDiscountFragment(discountType: DiscountType) {
        activity?.run {
            // Replaces whatever fragment is in R.id.container with the partner form for the chosen
            // type.
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
                    .replace(R.id.container, AddDiscountFragment.newInstance(discountType, startDate, duration, price, centerId, activityId, cartId, itemId, isSplit), AddDiscountFragment.getTag())
                    .commit()

        }
    }

    private fun onValidateDiscount() {
        val code = binding?.voucherEditText?.text.toString()
        // The code is read first, then the field is cleared, so the same text cannot be submitted
        // twice by further typing.
        binding?.voucherEditText?.setText("")
        // Blank input sends no request and leaves the loading state untouched.
        if (code.isNotBlank()) {
            val voucher = Voucher(DiscountType.PROMO, code)
            setLoading(true)
            Utils.hideKeyboard(activity, activity?.currentFocus)
            val jsonObject = JsonObject()
            // The request body is {"vouchers": {...}}, with the type written as "promo" through
            // its @SerializedName.
            jsonObject.add("vouchers", Gson().toJsonTree(voucher))
            WrapperAPI().performRequest(bookingService.updateCart(cartId, itemId, jsonObject), callback = { result: Any?, errorMessage: String? ->
                when {
                    // An error message takes precedence over any result: the spinner is hidden and
                    // the message is shown and logged.
                    errorMessage != null -> {
                        setLoading(false)
                        context?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show() }
                        logger.logAppError("ChooseDiscountTypeFragment->onValidateDiscount2", errorMessage)
                    }

                    // On a CartResponse the field turns green and the updated cart is handed to
                    // the activity.
                    result is CartResponse -> {
                        context?.let { binding?.voucherEditText?.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(it,R.color.green))) }
                        (activity as AddDiscountActivity?)?.returnCartResult(result)
                    }

                    else -> {
                        setLoading(false)
                        context?.let { Toast.makeText(it, it.getString(R.string.AnErrorOccured), Toast.LENGTH_SHORT).show() }
                        logger.logAppError("ChooseDiscountTypeFragment->onValidateDiscount1", "(result as? VoucherCheckResponse) -> null")
                        context?.let { binding?.voucherEditText?.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(it,R.color.red))) }

                    }
                }
            })
        }
    }

    private fun setLoading(loading: Boolean) {
        binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
