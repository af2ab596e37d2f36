/*
 * Shows a popup that fills the window holding the given view and explains the service fee; its
 * close icon dismisses it. Each show call inflates a fresh layout and builds a new PopupWindow,
 * and nothing is kept between calls.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.welritec.anybuddy.R

class ServiceFeePopUp {
    fun show(view: View, serviceFeeInfoText: String) {
        val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.service_fee_popup, null)
        // The popup fills the window. Focusable true lets it take touches and the back key.
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
        popupView.findViewById<ImageView>(R.id.close_service_fee_info_iv).setOnClickListener {
            popupWindow.dismiss()
        }
        // The text is set after the popup is shown, so it updates the popup already on screen.
        popupView.findViewById<TextView>(R.id.service_fee_info_tv).text = serviceFeeInfoText
    }

}
