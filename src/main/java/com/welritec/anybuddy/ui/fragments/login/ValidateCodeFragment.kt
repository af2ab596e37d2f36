/*
 * Checks the SMS code for a phone sign-in. onCreateView loads the verification id, phone number
 * and origin flag from SharedPreferences, and the entered code is then joined with the id into a
 * PhoneAuthCredential. That credential is handed to another component through a local "logUser"
 * broadcast. onCreate must inject dependencies before onCreateView reads preferences, and onStart
 * binds the listeners once the binding exists.
 */
package com.welritec.anybuddy.ui.fragments.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.FragmentValidateCodeBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.services.EventLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import javax.inject.Inject

class ValidateCodeFragment : Fragment() {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var firebaseAuth : FirebaseAuth

    private var binding: FragmentValidateCodeBinding? = null

    private var fromFragment = false
    /**
     * This stays empty until onCreateView runs, and stays empty if nothing was stored under
     * "verificationId".
     */
    private var verificationId = ""
    private var userPhoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before onCreateView, because reading the lateinit
        // mSharedPreferences earlier would throw UninitializedPropertyAccessException.
        MyApp.getAppComponent().inject(this)
        firebaseAuth = Firebase.auth
        // Firebase Auth uses the app's language for the user-facing text it sends.
        firebaseAuth.useAppLanguage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentValidateCodeBinding.inflate(inflater, container, false)
        // The elvis operator covers getString's nullable return, so these fields are never null.
        verificationId = mSharedPreferences.getString("verificationId", "") ?: ""
        userPhoneNumber = mSharedPreferences.getString("userPhoneNumber", "") ?: ""
        fromFragment = mSharedPreferences.getBoolean("isFromFragment", false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Listeners are bound only while a context is attached, and the focus and verify handlers
        // both reuse this captured context.
        context?.let { fragmentContext ->
            binding?.validateCodeBackIv?.setOnClickListener { onBackClick() }
            binding?.userPhoneNumberTv?.text = userPhoneNumber
            binding?.validateCodeEditText?.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
                onCodeFocusChanged(fragmentContext, hasFocus)
            }
            binding?.validateCodeTv?.setOnClickListener { onVerifyClick(fragmentContext) }
        }
    }

    /**
     * Click
     */
    private fun onBackClick() {
        // Pops the back stack up to and including the "test" entry
        parentFragmentManager.popBackStack("test", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    /**
     * Click
     */
    private fun onVerifyClick(context: Context) {
        setLoading(true)
        // An empty code shows invalidCodeTv and restores the form without broadcasting, but input
        // made only of spaces is not empty and gets sent.
        if (binding?.validateCodeEditText?.text.toString().isEmpty()) {
            binding?.invalidCodeTv?.visibility = View.VISIBLE
            setLoading(false)
        } else {
            val authCredential: PhoneAuthCredential = PhoneAuthProvider.getCredential(
                verificationId,
                binding?.validateCodeEditText?.text.toString()
            )
            val intent = Intent("logUser")
            // PhoneAuthCredential is Parcelable, so it can be carried as an intent extra.
            intent.putExtra("authCredential", authCredential)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            // Loading ends as soon as the broadcast is handed to LocalBroadcastManager, not when
            // sign-in completes.
            setLoading(false)
        }
    }

    /**
     * Others
     */
    private fun setLoading(isLoading: Boolean) {
        // The form and the progress bar always have opposite visibility, so setLoading(true) hides
        // validateCodeMainLl and shows the spinner.
        binding?.validateCodeMainLl?.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding?.validateCodeProgressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun onCodeFocusChanged(context: Context, hasFocus: Boolean) {
        // Gaining focus shows the purple border, and losing it restores the grey one.
        binding?.validateCodeEditText?.background = ContextCompat.getDrawable(context,
            if (hasFocus) R.drawable.rounded_corner_purple else R.drawable.rounded_corner_grey_guest_option)
        // When the field loses focus, the keyboard is hidden using the field's window token.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (hasFocus) inputMethodManager?.showSoftInput(binding?.validateCodeEditText, 0)
        else inputMethodManager?.hideSoftInputFromWindow(binding?.validateCodeEditText?.windowToken, 0)
    }


}
