/*
 * Shows a full-screen confirmation popup for deleting the account, driven from outside through
 * show() rather than as a normal activity screen. show inflates the layout, stores the service,
 * user manager, logger and context it is given, and wires the buttons. It has to run before the
 * other methods, since they read those lateinit fields. Depending on its tag, confirm either calls
 * the delete endpoint through WrapperAPI, with a loading state around the request, or broadcasts
 * "dismissPopUp" and closes.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieAnimationView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger

class DeleteAccountPopUp() : AppCompatActivity() {

    /**
     * Replaced by the window built in show; the button handlers dismiss that window.
     */
    private var popupWindow = PopupWindow()

    private lateinit var userService: UsersService
    private lateinit var userManager: UserManager
    private lateinit var logger: EventLogger
    private lateinit var deleteTitleTV: TextView
    private lateinit var deleteMessageTV: TextView
    private lateinit var cancelBtn: Button
    private lateinit var confirmBtn: Button
    private lateinit var progressBar: LottieAnimationView
    private lateinit var context: Context

    private fun deleteAccount() {
        showLoading(true)

        // A null user id is sent as an empty string. On error the failure is logged and the dialog
        // restored so the user can try again or cancel; on success the deletion is logged and the
        // user is logged out to the welcome screen with the stored context.
        WrapperAPI().performRequest(userService.deleteAccount(userManager.user.id ?: "")) { _, error ->
            if (error != null) {
                logger.logAppError("DeleteAccountPopUp->deleteAccount", error)
                showLoading(false)
            } else {
                showLoading(false)
                logger.logDeleteAccount()
                userManager.logoutToWelcome(context)
            }
        }
    }

    private fun showLoading(show: Boolean) {
        // Texts and buttons use INVISIBLE so the popup keeps its size while the animation shows;
        // the animation uses GONE when hidden.
        deleteTitleTV.visibility = if (show) View.INVISIBLE else View.VISIBLE
        deleteMessageTV.visibility = if (show) View.INVISIBLE else View.VISIBLE
        cancelBtn.visibility = if (show) View.INVISIBLE else View.VISIBLE
        confirmBtn.visibility = if (show) View.INVISIBLE else View.VISIBLE

        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun dismissWithBroadcast(action: String) {
        val intent = Intent(action)

        // Sends the bare action with no extras, then closes the popup.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        popupWindow.dismiss()
    }

    fun show(
        view: View,
        userService: UsersService,
        userManager: UserManager,
        logger: EventLogger,
        context: Context
    ) {
        // The inflater comes from the anchor view's context, while broadcasts and logout use the
        // context passed in.
        val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView = inflater.inflate(R.layout.delete_account_popup, null)

        // The last argument makes the popup focusable, so it takes key input such as back while
        // shown.
        popupWindow = PopupWindow(popUpView, MATCH_PARENT, MATCH_PARENT, true)
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)

        this.userService = userService
        this.userManager = userManager
        this.logger = logger
        this.context = context

        progressBar = popUpView.findViewById(R.id.lottie_progress_bar)
        deleteTitleTV = popUpView.findViewById(R.id.delete_title_tv)
        deleteMessageTV = popUpView.findViewById(R.id.delete_message_tv)

        cancelBtn = popUpView.findViewById(R.id.cancel_btn)
        cancelBtn.setOnClickListener {
            popupWindow.dismiss()
        }

        confirmBtn = popUpView.findViewById(R.id.confirm_btn)
        confirmBtn.setOnClickListener {
            // Only a tag equal to the string "0" starts deletion; any other tag, including null,
            // takes the broadcast path.
            if (it.tag == "0") {
                deleteAccount()
            } else {
                dismissWithBroadcast("dismissPopUp")
            }
        }
    }
}
