/*
 * Callback through which the app list reports the tapped MapApp to its host.
 */
package com.welritec.anybuddy.ui.activity

interface OnAppSelectListener {
    fun onAppSelected(app :MapApp)
}
