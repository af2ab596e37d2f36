package com.welritec.anybuddy.tools

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.welritec.anybuddy.R
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.Activity
import com.welritec.anybuddy.network.models.booking.CenterV2

class UtilsKotlin {
    companion object {


        // Function to handle when the positive button is clicked
        private fun handlePermissionDialogPositive(
            showSettings: Boolean,
            context: Context,
            launcher: ActivityResultLauncher<String>,
            di: DialogInterface,
            which: Int
        ) {
            // True opens this app's details page in system settings. False asks for
            // POST_NOTIFICATIONS through the launcher. The dialog is dismissed either way.
            if (showSettings) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${context.packageName}")
                }
                context.startActivity(intent)
            } else {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            di.dismiss()  // Dismiss the dialog
        }

        // Function to dismiss the dialog when cancel is clicked
        private fun dismissDialog(di: DialogInterface, which: Int) {
            di.dismiss()
        }

        fun loadScaledBitmap(resId: Int, width: Int, height: Int, context: Context):Bitmap {
            // decodeResource returns null for resources that are not bitmaps, such as vector
            // drawables, and the scaling call then fails. Scaling runs with filtering off.
            val bitmap = BitmapFactory.decodeResource(context.resources, resId)
            return Bitmap.createScaledBitmap(bitmap, width, height, false)
        }

        // Function to find the first activity of a given ServiceType from a center by matching IDs
        fun getActivityForServiceType(
            serviceTypeId: String,
            center: CenterV2,
            userManager: UserManager,
            context: Context
        ): Activity {
            // For each service type with the given ID, look for the corresponding activity by matching IDs
            val activity = center.serviceTypes.asSequence()
                .filter { it.id == serviceTypeId }
                .mapNotNull { serviceType -> center.activities.find { it.id == serviceType.activityId } }
                .firstOrNull()

            // If activity is found, return it; otherwise, return the user's main activity or the safe activity
            return activity
                ?: (userManager.mainActivity ?: userManager.getFirstActivity(context))
        }

        // Method to join activities into a string of IDs
        fun joinActivityIds(activities: List<Activity>, userManager: UserManager, context: Context?): String {
            // Used only when activities is empty: the main activity's id, or the safe activity's
            // id if there is none. ["a","b"] gives "a,b" and ["a"] gives "a".
            var activityIds = userManager.mainActivity?.id ?: userManager.getFirstActivity(context).id

            if (activities.isNotEmpty()) {
                val activityIdsList = activities.map { it.id }
                if (activityIdsList.size > 1) {
                    activityIds = activityIdsList.joinToString(",")
                } else {
                    activityIds = activityIdsList[0]
                }
            }

            return activityIds
        }

        fun joinCharacteristics(characteristics: List<String>): String? {
            // An empty list gives null, not an empty string. ["x","y"] gives "x,y".
            var characteristicsString: String? = null
            if (characteristics.isNotEmpty()) {
                if (characteristics.size > 1) {
                    characteristicsString = characteristics.joinToString(",")
                } else if (characteristics.size == 1) {
                    characteristicsString = characteristics[0]
                }
            }
            return characteristicsString
        }



        // Shows a dialog asking the user to authorize notifications
        fun showNotificationPermissionDialog(showSettings: Boolean,
            launcher: ActivityResultLauncher<String>, context: Context) {
            // Build the AlertDialog
            val builder = AlertDialog.Builder(context)
            with(builder)
            {
                setMessage(context.getString(R.string.AuthorizeNotifications))
                // Back or a tap outside closes the dialog without running either button callback,
                // so no permission request or settings screen follows.
                setCancelable(true)

                // Positive button callback
                setPositiveButton(context.getString(R.string.ok_button)) { di, which ->
                    // Open the app settings or request the permission
                    handlePermissionDialogPositive(showSettings,
                        context, launcher, di, which)
                }

                // Negative button callback (Cancel button)
                setNegativeButton(context.getString(R.string.cancel)) { di, which ->
                    // Dismiss the dialog
                    dismissDialog(di, which)
                }

                // Create and show the dialog
                val dialog: AlertDialog = create()
                // show() needs an Activity context to attach the dialog's window.
                dialog.show()
            }
        }
    }
}
