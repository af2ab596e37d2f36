/*
 * Receives the banner whose view or close button BannerAdapter saw tapped.
 */
package com.welritec.anybuddy.ui.activity.ui.home

interface OnBannerClickedListener {
    fun onViewClicked(banner: Banner)
    fun onCloseClicked(banner: Banner)
}
