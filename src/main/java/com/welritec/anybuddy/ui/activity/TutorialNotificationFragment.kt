/*
 * Shows whether notifications are enabled and lets the user ask for the permission through
 * OneSignal. onStart sets the two labels from the system's notification setting and wires the
 * request tap. Between onResume and onStop, the fragment observes OneSignal permission changes and
 * switches the labels when permission is granted. A separate launcher is handed to UtilsKotlin
 * when permission is denied; a grant reported through it asks the dismiss delegate to close the
 * sheet.
 */
package com.welritec.anybuddy.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welritec.anybuddy.databinding.FragmentNotificationTutorialBinding
import com.welritec.anybuddy.tools.UtilsKotlin
import com.onesignal.OneSignal
import com.onesignal.notifications.IPermissionObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TutorialNotificationFragment(private var dismissDelegate: DismissDelegate?) : Fragment(), IPermissionObserver {
    private lateinit var binding: FragmentNotificationTutorialBinding

    /**
     * registerForActivityResult has to run before the fragment is created, which this field
     * initializer ensures; registering later, such as in onStart, throws IllegalStateException.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handlePermissionResult(isGranted)
    }

    /**
     * When dismissDelegate or context is null, nothing happens. On denial, the same launcher goes
     * back to UtilsKotlin, so a later result from it lands here again.
     */
    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            dismissDelegate?.dismissSheet()
        } else {
            context?.let {
                UtilsKotlin.showNotificationPermissionDialog(false, permissionLauncher, it)
            }
        }
    }

    private fun requestNotificationPermission(view: android.view.View) {
        // The request runs inside a coroutine and its returned value is ignored; the label change
        // arrives through onNotificationPermissionChange instead.
        CoroutineScope(Dispatchers.IO).launch {
            OneSignal.Notifications.requestPermission(true)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit binding is set here, and onStart and the observer callback read it
        // afterwards.
        binding = FragmentNotificationTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only a grant changes the labels; a revocation is reflected at the next onStart, which reads
     * the setting again.
     */
    override fun onNotificationPermissionChange(permission: Boolean) {
        if (permission) {
            binding.apply {
                notificationsActivatedTv.isVisible = true
                activateNotificationTv.isVisible = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            binding.apply {
                // The two labels are complements of one check: with notifications disabled, the
                // activated label is hidden and the activate label is shown.
                notificationsActivatedTv.isVisible = NotificationManagerCompat.from(it).areNotificationsEnabled()
                activateNotificationTv.isVisible = !NotificationManagerCompat.from(it).areNotificationsEnabled()
            }
        }
        binding.apply {
            // Running on every onStart is harmless, because setOnClickListener replaces the
            // earlier listener.
            activateNotificationTv.setOnClickListener(::requestNotificationPermission)
        }
    }
    override fun onResume() {
        super.onResume()
        // Changes that happen while the fragment is stopped are not observed, and onStart
        // recomputes the labels instead.
        OneSignal.Notifications.addPermissionObserver(this)
    }

    override fun onStop() {
        super.onStop()
        OneSignal.Notifications.removePermissionObserver(this)
    }
}
