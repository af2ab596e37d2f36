package com.welritec.anybuddy.ui.activity.ui.myAccount

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityMyPreferencesBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.models.Preferences
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.ui.activity.booking.DeleteAccountPopUp
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.onesignal.OneSignal
import com.onesignal.notifications.IPermissionObserver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Edits the SMS, email and push preferences and saves them to the server. Also observes the
 * notification permission so a grant can flip the push toggle.
 */
class MyPreferencesActivity : AppCompatActivity(), IPermissionObserver {
    private lateinit var binding: ActivityMyPreferencesBinding

    @Inject lateinit var mUserService: UsersService
    @Inject lateinit var mUserManager: UserManager
    @Inject lateinit var logger: EventLogger

    private var preferences: Preferences? = null
    private var user: FirebaseUser? = null

    /**
     * Runs on every onResume, so unsaved toggles are replaced by the server copy. On error the
     * loading indicator stays visible, because only setViews hides it.
     */
    private fun loadPreferences() {
        setLoading(true)

        val request = mUserService.getPreferences()
        WrapperAPI().performRequest(request) { result: Any?, error: String? ->
            if (error != null) {
                showError(error)
                logger.logAppError("MyPreferencesActivity->getPreferences", error)
                return@performRequest
            }

            // A null or non-Preferences result keeps the previous preferences, and the views stay
            // unbound.
            val value = result as? Preferences
            if (value != null) {
                preferences = value
                setViews()
            } else {
                showError(getString(R.string.AnErrorOccured))
                logger.logAppError("MyPreferencesActivity->getPreferences", "(result as? Preferences) -> null")
            }
        }
    }

    private fun showError(error: String) {
        Toast.makeText(this, "Error: " + error, Toast.LENGTH_SHORT).show()
    }

    private fun updateToggle(layout: LinearLayout) {
        // Layouts are matched by identity, and any layout that is neither SMS nor email is treated
        // as push.
        if (layout === binding.bySmsLayout) {
            val isActivated = preferences?.smsEnabled ?: false
            binding.smsView.background = ContextCompat.getDrawable(
                this,
                if (isActivated) R.drawable.plain_rounded_yellow else R.drawable.rounded_corner_black
            )
        } else if (layout === binding.byEmailLayout) {
            val isActivated = preferences?.mailEnabled ?: false
            binding.emailView.background = ContextCompat.getDrawable(
                this,
                if (isActivated) R.drawable.plain_rounded_yellow else R.drawable.rounded_corner_black)
        } else {
            // Push shows as active only when the flag is on and the system allows notifications. A
            // true flag can therefore be drawn as off.
            val isActivated = preferences?.pushEnabled ?: false
            binding.pushView.background = ContextCompat.getDrawable(
                this,
                if (isActivated && NotificationManagerCompat.from(this).areNotificationsEnabled()) R.drawable.plain_rounded_yellow else R.drawable.rounded_corner_black)
        }
    }

    private fun sendPreferences() {
        val json = Gson().toJsonTree(preferences)

        val request = mUserService.sendPreferences(json.asJsonObject)
        // The screen closes only after a successful save. On error the user stays with their
        // edits.
        WrapperAPI().performRequest(request) { _, error: String? ->
            if (error != null) {
                showError(error)
                logger.logAppError("MyPreferencesActivity->sendPreferences", error)
                return@performRequest
            }
            onBackPressed()
        }
    }

    /**
     * Listeners are bound only once preferences exist, so the toggles and save cannot act before
     * the first load. Each load binds them again.
     */
    private fun setViews() {
        binding.backButton.setOnClickListener(this::onBackClicked)

        // The details section is hidden only when both values are null or empty.
        binding.myDetailsLayout.visibility = if (user?.email.isNullOrEmpty() && user?.phoneNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.userEmailDetailsLayout.visibility = if (user?.email.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.userEmailDetailsEdit.setText(user?.email)
        binding.userPhoneDetailsLayout.visibility = if (user?.phoneNumber?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.userPhoneDetailsEdit.setText(user?.phoneNumber)


        binding.bySmsLayout.setOnClickListener(this::onSmsClicked)
        binding.byEmailLayout.setOnClickListener(this::onEmailClicked)
        binding.byPushLayout.setOnClickListener(this::onPushClicked)
        binding.saveButton.setOnClickListener(this::onSendClicked)
        binding.removeAccountText.setOnClickListener(this::onDeleteClicked)

        updateToggle(binding.bySmsLayout)
        updateToggle(binding.byEmailLayout)
        updateToggle(binding.byPushLayout)

        setLoading(false)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onSmsClicked(view: View) {
        // A missing flag counts as off, so the first tap turns it on.
        preferences?.smsEnabled = !(preferences?.smsEnabled ?: false)
        updateToggle(binding.bySmsLayout)
    }

    private fun onEmailClicked(view: View) {
        preferences?.mailEnabled = !(preferences?.mailEnabled ?: false)
        updateToggle(binding.byEmailLayout)
    }

    // The result arrives through onNotificationPermissionChange
    private fun onPushClicked(view: View) {
        CoroutineScope(Dispatchers.IO).launch { OneSignal.Notifications.requestPermission(true) }
    }

    private fun onSendClicked(view: View) {
        sendPreferences()
    }

    private fun onDeleteClicked(view: View) {
        showDeleteDialog(view)
    }

    private fun showDeleteDialog(view: View) {
        DeleteAccountPopUp().show(view, mUserService, mUserManager, logger, this)
    }

    private fun setLoading(isLoading: Boolean) {
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before mUserManager is read below.
        MyApp.getAppComponent().inject(this)
        binding = ActivityMyPreferencesBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        // The user is read once at creation and not refreshed afterwards.
        user = mUserManager.firebaseUser
    }

    override fun onNotificationPermissionChange(granted: Boolean) {
        if(granted){
            // A grant turns the push flag on, while a denial leaves the flag and the toggle
            // unchanged.
            preferences?.pushEnabled = true
            updateToggle(binding.byPushLayout)
        }
    }

    override fun onResume() {
        super.onResume()
        loadPreferences()
        // The observer is added here and removed in onStop, so permission changes arrive only
        // while the screen is started.
        OneSignal.Notifications.addPermissionObserver(this)
    }

    override fun onStop() {
        super.onStop()
        OneSignal.Notifications.removePermissionObserver(this)
    }
}
