/*
 * Shows a full-screen pop-up over the given view with a message and two buttons. The OK button
 * only closes it. The update button closes it and then passes the caller's source string to the
 * listener. Each call builds a new window and stores it in the field, replacing the previous one.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welritec.anybuddy.R

class UpdateCardPopUp : AppCompatActivity() {

    private var popupWindow: PopupWindow = PopupWindow()

    fun showPopUp(view: View, message: String, source: String, updateCardListener: UpdateCardListener) {

        //inflate the update card pop-up layout
        val layoutInflater: LayoutInflater =
            view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = layoutInflater.inflate(R.layout.update_card_toast_pop_up, null)

        // Both sizes are MATCH_PARENT, so the pop-up covers the whole window. The final true makes
        // it focusable, so it takes key and touch input away from the screen behind it.
        popupWindow = PopupWindow(
            customView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)

        customView.findViewById<TextView>(R.id.error_tv).text = message

        //close the popup window on button click
        customView.findViewById<TextView>(R.id.update_card_toast_ok_tv).setOnClickListener {
            popupWindow.dismiss()
        }

        customView.findViewById<TextView>(R.id.update_card_toast_update_tv).setOnClickListener {
            popupWindow.dismiss()
            // The window is dismissed before the listener runs, so any screen the listener opens
            // is not hidden behind the pop-up.
            updateCardListener.onUpdateCard(source = source)
        }

    }

}
