/*
 * Collects an email address, checks it, and asks Firebase Auth to send a sign-in link to it. On
 * success it stores the address through the user manager and switches from the address-entry
 * layout to a "check your mails" layout, from which the user can open an email app. Dependencies
 * are injected in onCreate, so they are ready before onStart wires the click and focus listeners.
 * The back button first steps from the mail view back to the entry view, and only otherwise pops a
 * back stack.
 */
package com.welritec.anybuddy.ui.fragments.login

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.FragmentEmailLinkBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.Utils
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class EmailLinkFragment : Fragment() {

    /**
     * Injected by the app component in onCreate, so it must not be touched before that call.
     */
    lateinit var userManager: UserManager
    lateinit var logger: EventLogger

    private lateinit var auth: FirebaseAuth
    private var binding: FragmentEmailLinkBinding? = null

    /**
     * Picks which back stack the back button pops; read from the saved state under
     * "isFromFragment" and false on a first creation, when the bundle is null.
     */
    private var fromFragment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApp.getAppComponent().inject(this)

        auth = Firebase.auth
        fromFragment = savedInstanceState?.getBoolean("isFromFragment") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmailLinkBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the assertion cannot fail here.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

        // Every listener below captures this context; if the fragment is detached, the early
        // return leaves the views with no listeners.
        val context = context ?: return

        // Runs on every start, so returning from the mail app shows the entry form again.
        showCheckMails(false)

        binding?.backButton?.setOnClickListener {
            if (binding?.checkMailsLayout?.visibility == View.VISIBLE) {
                binding?.checkMailsLayout?.visibility = View.GONE
                binding?.enterAddressLayout?.visibility = View.VISIBLE
            } else {
                // Uses the host activity's manager unless fromFragment is set, then the parent's
                // child manager; if neither exists, nothing is popped.
                val fragmentManager =
                    if (activity != null && !fromFragment)
                        activity?.supportFragmentManager
                    else
                        parentFragment?.childFragmentManager
                fragmentManager?.popBackStack()
            }
        }

        // Swaps the field's border drawable and shows or hides the soft keyboard along with focus.
        binding?.emailEditText?.setOnFocusChangeListener { v, hasFocus ->
            binding?.emailEditText?.background = ContextCompat.getDrawable(
                context,
                if (hasFocus) R.drawable.rounded_corner_yellow
                else R.drawable.rounded_corner_grey_guest_option
            )

            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

            if (hasFocus)
                inputMethodManager?.showSoftInput(binding?.emailEditText, 0)
            else
                inputMethodManager?.hideSoftInputFromWindow(
                    binding?.emailEditText?.windowToken, 0
                )
        }

        binding?.continueWithEmailText?.setOnClickListener {
            // The spinner is shown before validation, so each outcome below (invalid input, send
            // success, send failure) hides it again.
            showProgress(true)

            binding?.emailEditText?.clearFocus()

            val email = binding?.emailEditText?.text.toString()

            if (email.isEmpty() || !Utils.isValidEmail(email)) {
                binding?.invalidEmailText?.visibility = View.VISIBLE
                binding?.invalidEmailText?.text = context.getString(R.string.InvalidEmail)
                showProgress(false)
            } else {
                // The link domain comes from the remote config key "login_redirection_url", with a
                // built-in fallback when that value is empty; handleCodeInApp is set to true so
                // the link returns to the app.
                val actionCodeSettings = ActionCodeSettings.newBuilder()
                    .setUrl("https://www.playmate.example/login")
                    .setDynamicLinkDomain(
                        FirebaseRemoteConfig.getInstance().getString("login_redirection_url")
                            .ifEmpty {
                                "links.playmate.example"
                            }
                    )
                    .setHandleCodeInApp(true)
                    .setAndroidPackageName(context.packageName, true, "12")
                    .build()

                // Asynchronous; the email is read again from the field when the result arrives,
                // and that text is what gets saved and displayed.
                auth.sendSignInLinkToEmail(email, actionCodeSettings)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            userManager.saveEmailLink(binding?.emailEditText?.text.toString())
                            binding?.userEmailText?.text = binding?.emailEditText?.text.toString()
                            showCheckMails(true)
                            showProgress(false)
                        } else {
                            showProgress(false)
                            Toast.makeText(
                                context,
                                task.exception?.localizedMessage,
                                Toast.LENGTH_LONG
                            ).show()

                            // The same localized message shown in the toast is logged under a
                            // fixed call-site tag.
                            val error = task.exception?.localizedMessage
                            logger.logAppError(
                                "EmailLinkFragment->sendSignInLinkToEmail", error
                            )
                        }
                    }
            }
        }

        binding?.openMailsText?.setOnClickListener {
            try {
                // Asks the system for any app in the email category; if none can handle it,
                // ActivityNotFoundException is caught and a short toast is shown.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    context.getString(R.string.GmailNotAvailable),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showProgress(state: Boolean) {
        binding?.loadingLayout?.visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the two layouts mutually exclusive: exactly one of them is visible after each call.
     */
    private fun showCheckMails(shown: Boolean) {
        binding?.checkMailsLayout?.visibility = if (shown) View.VISIBLE else View.GONE
        binding?.enterAddressLayout?.visibility = if (shown) View.GONE else View.VISIBLE
    }
}
