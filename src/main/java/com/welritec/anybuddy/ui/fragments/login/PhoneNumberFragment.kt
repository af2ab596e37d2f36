/*
 * Collects a phone number, formats it for the chosen region with libphonenumber, and starts
 * Firebase phone verification for it. onCreate builds the verification callbacks once. onStart
 * wires the views, fills the country list from the library's supported regions and builds the
 * picker dialog; the continue button parses the input against countryRegion and passes the E.164
 * number to PhoneAuthProvider. The callbacks then broadcast a ready credential under the action
 * "logUser", show error toasts, or store the verification id and phone number through userManager
 * and push ValidateCodeFragment. The preference keys "isFromFragment" and "containerId" decide
 * which fragment manager and container receive that next screen.
 */
package com.welritec.anybuddy.ui.fragments.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.FragmentPhoneNumberBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.CountryCodes
import com.welritec.anybuddy.ui.adapters.CountryAdapter
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.ktx.Firebase
import com.google.firebase.auth.ktx.auth
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.orhanobut.dialogplus.DialogPlus
import java.util.Locale
import java.util.concurrent.TimeUnit

class PhoneNumberFragment : Fragment() {
    lateinit var userManager: UserManager
    /**
     * Read only inside onCodeSent, for "isFromFragment" and "containerId"; the defaults false and
     * 0 apply when a key is absent.
     */
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var auth: FirebaseAuth
    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    private var binding: FragmentPhoneNumberBinding? = null
    /**
     * Both are set from the latest onCodeSent; verificationId is also handed to userManager there.
     */
    private var verificationId: String? = null
    private var resendingToken: PhoneAuthProvider.ForceResendingToken? = null
    private var countryCodeDialog: DialogPlus? = null
    private var containerId = 0
    /**
     * Starts false, so the back button uses the activity's manager until onCodeSent has read the
     * preference.
     */
    private var fromFragment = false
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * ISO region code used for parsing, as-you-type formatting and the example hint; with the
     * starting "FR", a number typed without a "+" prefix is read as French.
     */
    private var countryRegion = "FR"

    /**
     * Cleared and refilled by loadCountryCodes on every onStart; the dialog works on a copy sorted
     * by name.
     */
    private var countryCodes = ArrayList<CountryCodes>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.getAppComponent().inject(this)
        auth = Firebase.auth
        auth.useAppLanguage()
        // The callbacks are created once per fragment instance and reused by every
        // verifyPhoneNumber call, so they reach binding and context through safe calls at call
        // time and do nothing visible if either is gone.
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // The credential is not used here; it travels as an extra so a receiver registered for
            // "logUser" can sign in, and loading is cleared even when no context is attached.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                context?.let {
                    Intent("logUser").apply {
                        this.putExtra("authCredential", credential)
                        LocalBroadcastManager.getInstance(it).sendBroadcast(this)
                    }
                }
                setLoading(false)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                setLoading(false)
                when (e) {
                    is FirebaseAuthInvalidCredentialsException -> {
                        context?.let { Toast.makeText(it, e.localizedMessage, Toast.LENGTH_SHORT).show() }
                    }
                    is FirebaseTooManyRequestsException -> {
                        context?.let { Toast.makeText(it, e.localizedMessage, Toast.LENGTH_SHORT).show() }
                    }
                }
                // This toast shows on every failure, so an invalid-credential or too-many-requests
                // error gives two toasts: the Firebase message first, then this one.
                context?.let { Toast.makeText(it, it.getString(R.string.InvalidNumber), Toast.LENGTH_SHORT).show() }
                if (binding?.invalidNumberTv != null) binding?.invalidNumberTv?.visibility = View.VISIBLE
            }

            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                setLoading(false)
                this@PhoneNumberFragment.verificationId = verificationId
                resendingToken = token
                // fromFragment is refreshed from preferences here, before the manager is chosen.
                fromFragment = mSharedPreferences.getBoolean("isFromFragment", false)
                val fragmentManager =
                    if (activity != null && !fromFragment) this@PhoneNumberFragment.activity?.supportFragmentManager
                    else parentFragment?.childFragmentManager


                // With no fragment manager the whole block is skipped, so neither the verification
                // id nor the phone number is saved and no next screen appears.
                fragmentManager?.apply {
                    beginTransaction().apply {
                        // Arguments are enter, exit, pop-enter and pop-exit, so slide_in and
                        // fade_out play going forward and fade_in and slide_out on back.
                        setCustomAnimations(
                            R.anim.slide_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.slide_out
                        )
                        containerId = mSharedPreferences.getInt("containerId", 0)
                        fromFragment = mSharedPreferences.getBoolean("isFromFragment", false)
                        userManager.saveVerificationId(verificationId)
                        // Saves the formatted text from userNumberTv, not the raw input; if
                        // binding is null, toString on the null text stores the string "null".
                        userManager.savePhoneNumber(binding?.userNumberTv?.text.toString())
                        add(containerId, ValidateCodeFragment())
                        // The back-stack entry lets back return to this screen.
                        addToBackStack("test")
                        commit()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhoneNumberBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Must run after loadCountryCodes, because it sorts whatever countryCodes holds at that
     * moment; an empty list gives an empty dialog.
     */
    private fun createCountryCodeDialog(context: Context) {
        val countryList = countryCodes.sortedBy { it.name }


        countryCodeDialog = DialogPlus.newDialog(context)
            .setAdapter(CountryAdapter(countryList, context))
            .setOnItemClickListener { dialog: DialogPlus?, o: Any?, view: View?, i: Int ->
                countryCodeDialog?.dismiss()
                // The click index points into the same sorted list given to the adapter, so the
                // region, the prefix label and the hint all come from one entry.
                countryRegion = countryList[i].prefix
                binding?.countryPrefixTv?.text = countryList[i].prefix
                binding?.phoneEditText?.hint =
                    phoneNumberUtil.format(
                        phoneNumberUtil.getExampleNumber(countryRegion),
                        PhoneNumberFormat.INTERNATIONAL
                    )

            }
            .setOnDismissListener { binding?.phoneEditText?.requestFocus() }
            .setMargin(0, 0, 0, 0)
            .setExpanded(true)
            .create()
    }

    /**
     * Every start reattaches all listeners, replacing the earlier ones, and rebuilds the country
     * list and dialog.
     */
    override fun onStart() {
        super.onStart()

        context?.let { context ->

            binding?.phoneBackIv?.setOnClickListener {
                // Uses the current fromFragment value, which only onCodeSent refreshes from
                // preferences.
                val fragmentManager =
                    if (activity != null && !fromFragment) activity?.supportFragmentManager
                    else parentFragment?.childFragmentManager
                fragmentManager?.apply {
                    popBackStack()
                }
            }

            // For the default "FR", the library's example French number in international form
            // becomes the hint.
            binding?.phoneEditText?.hint =
                phoneNumberUtil.format(
                    phoneNumberUtil.getExampleNumber(countryRegion),
                    PhoneNumberFormat.INTERNATIONAL
                )

            binding?.changeCountryCodeLl?.setOnClickListener {
                binding?.phoneEditText?.clearFocus()
                countryCodeDialog?.show()
            }
            binding?.countryPrefixTv?.text = countryRegion

            // Focus swaps the border drawable and shows or hides the soft keyboard together.
            binding?.phoneEditText?.setOnFocusChangeListener { _, hasFocus ->
                binding?.phoneNumberLl?.background = ContextCompat.getDrawable(
                    context, if (hasFocus) R.drawable.rounded_corner_purple
                    else R.drawable.rounded_corner_grey_guest_option
                )
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (hasFocus) inputMethodManager?.showSoftInput(binding?.phoneEditText, 0)
                else inputMethodManager?.hideSoftInputFromWindow(binding?.phoneEditText?.windowToken, 0)
            }
            binding?.phoneEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    sequence?.let {
                        // A fresh formatter per change re-feeds the whole text, so edits in the
                        // middle and deletions reformat from scratch; the last string returned is
                        // the result, and empty text leaves "".
                        val formatter = phoneNumberUtil.getAsYouTypeFormatter(countryRegion)
                        var phoneNumber = ""
                        for (i in 0 until it.length) {
                            phoneNumber = formatter.inputDigit(it[i])
                        }
                        binding?.userNumberTv?.text = phoneNumber
                    }
                }

                override fun afterTextChanged(editable: Editable) {}
            })

            binding?.continueWithPhoneTv?.setOnClickListener {
                val activity = activity
                // Only emptiness is checked here; every other input goes to the parser below.
                if (binding?.phoneEditText?.text.toString().isEmpty()) {
                    binding?.invalidNumberTv?.visibility = View.VISIBLE
                } else {

                    // setActivity needs an attached activity, so with none the tap does nothing.
                    if (activity != null) {
                        try {
                            setLoading(true)
                            // countryRegion only applies when the text lacks a leading "+"; a "+"
                            // number keeps its own calling code.
                            val phone = phoneNumberUtil.parse(
                                binding?.phoneEditText?.text.toString(),
                                countryRegion
                            )

                            // E.164 keeps just "+" and digits, e.g. "06 12 34 56 78" with region
                            // "FR" becomes "+33612345678".
                            val phoneAuthOptions = PhoneAuthOptions
                                .newBuilder(auth)
                                .setPhoneNumber(phoneNumberUtil.format(phone, PhoneNumberFormat.E164))
                                .setTimeout(0L, TimeUnit.SECONDS)
                                .setActivity(activity)
                                .setCallbacks(callbacks)
                                .build()

                            PhoneAuthProvider.verifyPhoneNumber(phoneAuthOptions)

                        } catch (e: NumberParseException) {
                            // Undoes the loading state set above, since no callback will ever fire
                            // for a number that never parsed.
                            setLoading(false)
                            System.err.println("NumberParseException was thrown: $e")
                            binding?.invalidNumberTv?.visibility = View.VISIBLE
                            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
                        }
                    }

                }
            }
            // Order matters: the dialog is built from the freshly loaded list.
            loadCountryCodes()
            createCountryCodeDialog(context)
        }
    }

    private fun loadCountryCodes() {
        countryCodes.clear()
        // Each supported region adds one entry: "+" with its calling code, the region's display
        // name in the default locale, and the region code itself; e.g. "FR" gives "+33".
        phoneNumberUtil.supportedRegions.forEach {
            val code =
                CountryCodes("+" + phoneNumberUtil.getCountryCodeForRegion(it), Locale("", it).displayName, it)
            countryCodes.add(code)
        }
    }

    private fun setLoading(loading: Boolean) {
        // Skips the update when the fragment is not added, because Firebase callbacks can arrive
        // after it has left.
        if (isAdded) {
            binding?.phoneNumberMainLl?.visibility = if (loading) View.GONE else View.VISIBLE
            binding?.phoneNumberProgressBar?.visibility =
                if (loading) View.VISIBLE else View.GONE
        }
    }
}
