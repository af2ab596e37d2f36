/*
 * Lets a user complete an account by entering a first and last name, plus an email address when
 * the Firebase user does not report a verified email. onCreate injects UserManager and loads the
 * stored User. onStart fills the fields from that User and wires the listeners. On submit, the
 * fields are validated and a new User with the entered names is broadcast through
 * LocalBroadcastManager. Then either a Firebase sign-in link is sent to the email and the screen
 * switches to a check-your-mails view, or the back stack is popped. The binding is nullable and is
 * always read with ?., so UI updates are skipped while it is null.
 */
package com.welritec.anybuddy.ui.fragments.login

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.FragmentAccountCreationBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.models.User
import com.welritec.anybuddy.tools.Utils
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject

class AccountCreationFragment : Fragment() {

    /**
     * Assigned in onCreateView; every access goes through ?. so calls made while it is null change
     * nothing.
     */
    private var binding: FragmentAccountCreationBinding? = null
    private lateinit var auth: FirebaseAuth
    @Inject lateinit var userManager: UserManager
    private var user: User? = null
    /**
     * Filled in onStart with the first-name and last-name fields, in that order. validateFields
     * pairs each entry by index with a layout and a required label, so with two entries the email
     * layout and label at index 2 are never visited.
     */
    private var requiredEditTexts: ArrayList<EditText> = ArrayList()

    // Validate all the values and return true if all values are valid.
    private fun validateFields(): Boolean {
        // Starts true and only turns false; nothing in the loop sets it back.
        var validated = true
        val viewLayouts = listOf(
            binding?.firstNameLayout,
            binding?.lastNameLayout,
            binding?.accountEmailLayout)
        val requiredTextViews = listOf(
            binding?.requiredFirstNameTextView,
            binding?.requiredLastNameTextView,
            binding?.requiredEmailTextView)

        context?.let {context ->
            requiredEditTexts.forEachIndexed { index, editText ->
                if (editText.text.toString().isBlank() && viewLayouts[index]?.visibility == VISIBLE) {
                    Toast.makeText(context, context.getString(R.string.FillAllFields), LENGTH_SHORT).show()
                    validated = false
                }

                // Show or hide required text views
                requiredTextViews[index]?.visibility = if (editText.text.isNotEmpty()) {
                    GONE
                } else {
                    VISIBLE
                }

                // Set text to required text views
                requiredTextViews[index]?.text = context.getString(R.string.RequiredField)

                // remove focus from the edit text fields. If one is blocking, the following ones don't lose their focus
                if (validated) {
                    requiredEditTexts.forEach {
                        it.clearFocus()
                    }
                }
            }
        }

        return validated
    }

    // Go back to the previous screen
    private fun onBackClicked(view: View) {

        // Uses the activity's manager when the fragment is attached to one; otherwise it uses the
        // parent fragment's child manager. If neither exists, nothing is popped.
        val fragmentManager = if (activity != null) {
            activity?.supportFragmentManager
        } else {
            parentFragment?.childFragmentManager
        }
        fragmentManager?.popBackStack()
    }

    // Set the edit text border color on focus
    private fun onFieldFocusChanged(editText: EditText, context: Context, view: View, hasFocus: Boolean) {
        // Focused fields get the purple rounded border and unfocused ones the grey border.
        val editTextBackgroundDrawable = if (hasFocus) {
            ContextCompat.getDrawable(context, R.drawable.rounded_corner_purple)
        } else {
            ContextCompat.getDrawable(context, R.drawable.rounded_corner_grey_guest_option)
        }

        editText.background = editTextBackgroundDrawable

        // The nullable cast means a missing service gives null, and the keyboard calls below are
        // then skipped.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        // To show and hide the keyboard
        if (hasFocus) {
            imm?.showSoftInput(editText, 0)

        } else {
            imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    // Send the email link for the account creation of the user and show the next steps
    private fun onSubmitClicked(context: Context, view: View) {
        setLoading(true)

        // Warn if user is null
        val user = user
        // After the toast, execution continues, so validation and sending still run when no stored
        // user was loaded.
        if (user == null) {
            setLoading(false)
            Toast.makeText(context, "L'user est inexistant veuillez contacter le support.", LENGTH_LONG).show()
        }

        if (validateFields()) {
            // The new User gets only the entered first and last names set here.
            this.user = User()
            val user = this.user
            user?.firstName = binding?.firstNameEditText?.text.toString()
            user?.lastName = binding?.lastNameEditText?.text.toString()

            // Receivers of "updateUser" get the new User with setViews set to false.
            broadcastUserUpdate(this.user, context)

            // Unless the Firebase user flag is set, an entered email gets a sign-in link;
            // otherwise this screen is left.
            val firebaseUser = userManager.getFirebaseUser()
            // The sign-in link is sent only when the Firebase user is not verified and the email
            // field has text; in every other case the screen is popped.
            if (
                !firebaseUser.isEmailVerified
                && !binding?.accountEmailEditText?.text.isNullOrEmpty()
            ) {
                val email = binding?.accountEmailEditText?.text.toString()

                // Check if the email is valid
                if (!Utils.isValidEmail(email)) {
                    binding?.requiredEmailTextView?.visibility = VISIBLE
                    binding?.requiredEmailTextView?.text = context.getString(R.string.InvalidEmail)
                    setLoading(false)
                    return
                }

                // The link is handled in-app. Its dynamic-link domain comes from the Remote Config
                // key login_redirect_url, with a fixed domain used when that value is empty. The
                // Android package is set with installIfNotAvailable true.
                val actionCodeSettings = ActionCodeSettings.newBuilder()
                    .setUrl("https://www.app.example/login")
                    .setDynamicLinkDomain(FirebaseRemoteConfig.getInstance().getString("login_redirect_url").ifEmpty { "go.app.example" })
                    .setHandleCodeInApp(true)
                    .setAndroidPackageName(context.packageName, true, "12")
                    .build()

                // Send email link to email
                auth.sendSignInLinkToEmail(email, actionCodeSettings).addOnCompleteListener { task ->
                    onEmailLinkSent(context, task)
                }

            } else {
                // Leave this screen
                val fragmentManager = if (activity != null) {
                    activity?.supportFragmentManager
                } else {
                    parentFragment?.childFragmentManager
                }
                fragmentManager?.popBackStack()
            }
        } else {
            setLoading(false)
        }

    }

    /**
     * Runs when the send task completes, and loading is cleared on both paths. On success, the
     * email is saved through saveEmailLink and shown in the confirmation layout, the form is
     * hidden, the back button is revealed and a "sendEmailLink" broadcast is sent. On failure, the
     * exception's message is shown in a toast.
     */
    private fun onEmailLinkSent(context: Context, task: Task<Void>) {

        if (task.isSuccessful) {
            // Saves the field text when the field exists; otherwise it saves a fixed one-letter
            // string.
            userManager.saveEmailLink(
                if (binding?.accountEmailEditText != null) binding?.accountEmailEditText?.text.toString() else "a"
            )

            binding?.accountCreationEmailTextView?.text = binding?.accountEmailEditText?.text.toString()
            binding?.checkYourMailsLayout?.visibility = VISIBLE
            binding?.completeAccountLayout?.visibility = GONE

            // Show back button
            binding?.backImageView?.visibility = VISIBLE

            broadcastEmailLinkSent(context)
            setLoading(false)
        } else {
            setLoading(false)
            Toast.makeText(context, task.exception?.localizedMessage, LENGTH_LONG).show()
        }
    }

    /**
     * Starts the app in the email category as a new task. If no app handles that intent, the
     * ActivityNotFoundException is caught and a toast is shown.
     */
    private fun openEmailApp(context: Context, view: View) {
        try {
            // Open mail app
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_EMAIL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.GmailNotAvailable), LENGTH_SHORT).show()
        }
    }

    private fun broadcastEmailLinkSent(context: Context) {
        // Receivers registered for "sendEmailLink" through LocalBroadcastManager in this process
        // get EmailLinkSent set to true.
        val intent = Intent("sendEmailLink")
        intent.putExtra("EmailLinkSent", true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

    }

    private fun broadcastUserUpdate(user: User?, context: Context) {
        val intent = Intent("updateUser")
        intent.putExtra("newUser", user)
        intent.putExtra("setViews", false)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Shows the loading overlay while a submit or send is in progress and hides it otherwise.
     */
    private fun setLoading(isLoading: Boolean) {
        binding?.loadingLayout?.visibility = if (isLoading) {
            VISIBLE
        } else {
            GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the line that reads userManager; reading an unset lateinit
        // property throws UninitializedPropertyAccessException.
        MyApp.getAppComponent().inject(this)
        auth = Firebase.auth
        user = userManager.getUser()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountCreationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

        // Skips all setup when the fragment is not attached to a host.
        if (!isAdded) return

        context?.let { context ->
            binding?.backImageView?.setOnClickListener(this::onBackClicked)

            binding?.firstNameEditText?.setText(user?.firstName ?: "")
            binding?.lastNameEditText?.setText(user?.lastName ?: "")
            binding?.accountEmailEditText?.setText(user?.email ?: "")

            // Show the email field unless the Firebase user flag is set
            binding?.accountEmailLayout?.visibility = if (userManager.getFirebaseUser()?.isEmailVerified == true) {
                GONE
            } else {
                VISIBLE
            }

            // The fallback gives detached EditTexts when binding is null, so the list always holds
            // two entries.
            requiredEditTexts = arrayListOf(binding?.firstNameEditText ?: EditText(context), binding?.lastNameEditText ?: EditText(context))

            // Manage the color of the border with the focus
            requiredEditTexts.forEach {editText ->
                editText.setOnFocusChangeListener { view, hasFocus ->
                    onFieldFocusChanged(editText, context, view, hasFocus)
                }
            }

            // Submit uses the context captured in onStart, not one read again at click time.
            binding?.createYourAccountTextView?.setOnClickListener {view ->
                onSubmitClicked(context, view)
            }

            binding?.openMyMailsTextView?.setOnClickListener { view ->
                openEmailApp(context, view)
            }

        }
    }
}
